/*
 * A layout modifier that measures its child with the incoming constraints but reports an animated
 * size. On each measure it gets a size from the animatable, feeding it lambdas over the node's
 * size spec and target size, and stores that size on the node. During lookahead the layout uses
 * the child's measured size; otherwise it uses the animated value. The child is always placed at
 * the origin, and intrinsic queries pass straight through.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LookaheadSizeModifier (
    private val node: ModifierNode,
    private val animatable: AnimatableValue,
    sizeState: MutableState<*>
) : LayoutModifier {

    private val sizeState: State<*> = sizeState

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, height: Int) = measurable.maxIntrinsicHeight(height)
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = measurable.maxIntrinsicWidth(height)

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints)
    = measurable.measure(constraints).run {
        val animatedSize = animatable.animate(
            { node.sizeSpec(sizeState) },
            { node.targetSize(it) }
        )
        node.animatedSize = animatedSize
        // Width in the high 32 bits, height in the low 32 bits
        val sizePacked =
            if (isLookingAhead) width.packIntsHighLowCopy(height)
            else animatedSize.value.packedValue
        // For example, a packed value of (100 shl 32) or 40 gives a layout 100 wide and 40 high.
        layout((sizePacked shr 32).toInt(), (sizePacked and 0xffffffffL).toInt()) { place(0, 0) }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, height: Int) = measurable.minIntrinsicHeight(height)
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int) = measurable.minIntrinsicWidth(height)

}
