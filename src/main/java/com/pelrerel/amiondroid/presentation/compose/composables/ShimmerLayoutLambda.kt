/*
 * Places rows during a subcompose measure pass. One measured Placeable serves as the template:
 * content is subcomposed once per slot, each copy is forced to the template's exact size, and the
 * copies are stacked from the top. The count is read from a shared IntRef when placement runs, so
 * it can change after construction.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

/**
 * Places [placeableCount] copies of [content] stacked vertically, each sized like [placeable].
 */
internal class ShimmerLayoutLambda(
    private val placeableCount: Ref.IntRef,
    private val scope: SubcomposeMeasureScope,
    private val placeable: Placeable,
    private val content: @Composable () -> Unit
) : (Placeable.PlacementScope) -> Unit {
    /**
     * With a template height of 40 and a count of 3, the rows land at y 0, 40 and 80.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        var yPosition = 0
        // A count of zero or below places nothing.
        for (index in 0 until placeableCount.element) {
            // The loop index is the slot id, so each row gets its own distinct composition.
            scope.subcompose(index) {
                ShimmerContent(content = content)
            }.map { measurable ->
                with(placementScope) {
                    // Constraints.fixed sizes every copy exactly like the template, whatever size
                    // the copy would choose itself.
                    measurable.measure(
                        Constraints.fixed(
                            placeable.width,
                            placeable.height,
                        )
                    ).place(0, yPosition)
                }
            }

            yPosition += placeable.height
        }
    }
}
