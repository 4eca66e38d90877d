/*
 * A callback for an anchored draggable node that works in two modes. Mode 1 takes an ElapsedTime
 * and flips the sign of elapsedMillis when the node is reversed. It then either drags directly or
 * passes the value through the node's overscroll effect, giving it a new mode-0 handler as the
 * scroll callback. Mode 0 takes the Offset that callback receives, drags to the matching anchor
 * offset and returns the consumed amount on the node's axis.
 */
package app.core

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class AnchoredDragHandler(@JvmField val owner: AnchoredDraggableNode, @JvmField val dragScope: AnchoredDragScope, @JvmField val mode: Int) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = run {
        when (mode) {
            0 -> {
                val velocity = p0 as Offset
                // Only the component on the node's axis is used: y when vertical, x otherwise.
                val offset = owner.anchorState.offsetOf(if (owner.orientation == Orientation.Vertical) velocity.y else velocity.x)
                // Measured before dragTo moves the state, so this is the distance about to be
                // consumed.
                val newOffset = offset - owner.anchorState.currentOffset()
                val orientation = owner.orientation
                // For example, vertical with newOffset 12 gives Offset(0, 12).
                val preConsumedOffset = Offset(if (orientation == Orientation.Horizontal) newOffset else 0f, if (orientation != Orientation.Vertical) 0f else newOffset)
                dragScope.dragTo(offset)
                preConsumedOffset
            }
            else -> {
                val screenTime = p0 as ElapsedTime
                val overscrollEffect = owner.overscrollEffect
                if (overscrollEffect == null) {
                    // With no overscroll effect, the signed value's axis component goes straight
                    // to dragTo.
                    dragScope.dragTo(owner.anchorState.offsetOf(if (owner.orientation == Orientation.Vertical) (if (owner.isReversed()) screenTime.elapsedMillis * (-1.0f) else screenTime.elapsedMillis * 1.0f).y else (if (owner.isReversed()) screenTime.elapsedMillis * (-1.0f) else screenTime.elapsedMillis * 1.0f).x))
                }
                else overscrollEffect.applyToScroll(screenTime.elapsedMillis * (if (owner.isReversed()) (-1.0f) else 1.0f), NestedScrollSource.UserInput, AnchoredDragHandler(owner, dragScope, 0) as (Offset) -> Offset)
                Unit
            }
        }
    }
}
