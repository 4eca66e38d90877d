/*
 * Layout node that measures its child with constraints from AuthLogHelper.offset, given the
 * padding doubled on each axis. It reports a size smaller than the child's by that doubled padding
 * and leaves positioning to OffsetPlacement with the per-side offsets.
 */
package app.core

import androidx.compose.foundation.text.handwriting.a_2
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class HandwritingPaddingNode(function: () -> Unit) : DelegatingModifierNode(function), LayoutModifierNode {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val verticalPx = a_2.a.roundToPx()
        val horizontalPx = a_2.b.roundToPx()
        // Padding applies to both sides, so each per-side value is doubled; for example, 8px per
        // side gives 16px per axis.
        val horizontalPadding = horizontalPx * 2
        val verticalPadding = verticalPx * 2
        val placeable = measurable.measure(AuthLogHelper.offset(horizontalPadding, verticalPadding, constraints))
        // The reported size is the child's size minus the doubled padding; for example, a 116px
        // tall child with 8px per side reports 100px.
        val height = placeable.height - verticalPadding
        return layout(
            placeable.width - horizontalPadding,
            height,
            placementBlock = OffsetPlacement(placeable, horizontalPx, verticalPx, 2)
        )
    }

    /**
     * Returning true lets sibling nodes also receive the pointer events this node handles.
     */
    override fun sharePointerInputWithSiblings(): Boolean {
        return true
    }
}
