/*
 * Acts as a pass-through layout modifier that records the constraints it is measured with, and as
 * an image size resolver that reads them back.
 */
package app.core

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.first

/**
 * A size resolver that waits for the layout to be known to compute sizes component.
 */
private class SizeResolvingModifier : SizeResolver, LayoutModifier {
    private val sizeState = mutableStateOf(Constraints2(UnspecifiedSize))

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Every measure pass writes the state, replacing the initial UnspecifiedSize value.
        sizeState.value = Constraints2(constraints)
        val placeable = measurable.measure(constraints)
        // The child keeps its own measured size and is placed at the origin.
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    override suspend fun size(): Size = ConstraintsSizeFlow(sizeState).first()
}
