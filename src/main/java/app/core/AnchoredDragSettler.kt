/*
 * Settles an anchored drag on a target anchor as a suspend callback that receives the drag scope,
 * the anchors and the target. Kind 0 picks between a decay animation and the a_2.a path, based on
 * the current offset, the target position and the velocity. Any other kind animates straight to
 * the target with the spec passed as settleArgument. Both paths read the starting offset from the
 * state and seed a previous-offset ref that is handed to the step callbacks.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.a_2
import androidx.compose.material3.internal.AnchoredDragScope as Material3AnchoredDragScope
import androidx.compose.material3.internal.DraggableAnchors as Material3DraggableAnchors
import kotlin.jvm.internal.Ref

/**
 * Settles an anchored drag at the target anchor.
 *
 * Kind 0 drives an [AnchorsDraggableState] and may settle with its decay spec; any other kind
 * animates the state of an [AnchoredStateOwner] with the given [AnimationSpec].
 */
class AnchoredDragSettler(
    val stateHolder: Any?,
    val velocity: Float,
    val settleArgument: Any?,
    val kind: Int
) : suspend (Any?, Any?, Any?) -> Unit {

    override suspend fun invoke(scope: Any?, anchors: Any?, target: Any?) {
        when (kind) {
            0 -> {
                val dragScope = scope as AnchoredDragScope
                val draggableAnchors = anchors as DraggableAnchors<Any?>
                // settleArgument is a float ref here: each non-decay settle sets it to 0, and the
                // decay path hands it to the decay step.
                val lastVelocity = settleArgument as Ref.FloatRef
                val targetOffset = draggableAnchors.positionOf(target)
                if (targetOffset.isNaN()) {
                    // Nothing to settle, target does not exist
                    return
                }

                val previous = Ref.FloatRef()
                val state = stateHolder as AnchorsDraggableState<Any?>
                // A NaN offset is treated as 0, so the comparisons and the decay start from a
                // number.
                val initialOffset =
                    if (state.offsetState.floatValue.isNaN()) 0f else state.offsetState.floatValue
                previous.element = initialOffset
                if (initialOffset == targetOffset)
                // Nothing to do, already at target position
                    return
                // A velocity pointing away from the target, or a zero velocity, skips decay; e.g.
                // from 0 to target 100 with velocity -500 the product is -50000, so a_2.a is used.
                if ((targetOffset - initialOffset) * velocity < 0f || velocity == 0f) {
                    a_2.a(state, velocity, dragScope, draggableAnchors, target)
                    lastVelocity.element = 0f
                    return
                }
                val decay = state.decayAnimationSpec
                // This is where a decay from the current offset at this velocity would come to
                // rest; e.g. from start 0 at velocity 500, a rest at 150 passes target 100 and the
                // decay runs, while a rest at 80 falls short and the a_2.a path runs instead.
                val finalOffset = decay.calculateTargetValue(initialOffset, velocity)
                // Decay only when it carries the offset at least up to the target
                if (if (velocity > 0f) finalOffset >= targetOffset else finalOffset <= targetOffset) {
                    // The decay starts at previous.element, which equals the initial offset here,
                    // and the step receives the target, the scope, the velocity ref and the
                    // previous ref.
                    AnimationState(previous.element, velocity).animateDecay(
                        decay,
                        false,
                        DecayDragStep(targetOffset, dragScope, lastVelocity, previous)
                    )
                    return
                }
                // The decay would stop short of the target, so the same a_2.a path as above
                // settles it.
                a_2.a(state, velocity, dragScope, draggableAnchors, target)
                lastVelocity.element = 0f
            }

            else -> {
                val dragScope = scope as Material3AnchoredDragScope
                val targetOffset = (anchors as Material3DraggableAnchors<AnchorValue>)
                    .positionOf(target as AnchorValue)
                if (!targetOffset.isNaN()) {
                    val previous = Ref.FloatRef()
                    val owner = stateHolder as AnchoredStateOwner
                    // The same NaN-as-0 rule as kind 0 applies, but unlike kind 0 there is no
                    // early return when the offset is already at the target.
                    val initialOffset =
                        if (owner.state.offsetState.floatValue.isNaN()) 0f else owner.state.offsetState.floatValue
                    previous.element = initialOffset
                    // Animates from the current offset to the target, starting at the given
                    // velocity and using the spec from settleArgument; DragToStep receives the
                    // scope and the previous ref.
                    animate(
                        initialOffset,
                        targetOffset,
                        velocity,
                        settleArgument as AnimationSpec<Float>,
                        DragToStep(dragScope, previous, 0)
                    )
                }
            }
        }
    }
}
