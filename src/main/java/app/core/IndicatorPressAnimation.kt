/*
 * Suspending step that moves a Dp animatable to targetValue, either by snapping or by animating.
 * It returns early when the current value already equals the target. When animating, the current
 * value is compared with the defaults' pressed, dragged and hovered levels to pick the interaction
 * being left.
 */
package app.core

import androidx.compose.foundation.interaction.Interaction

import kotlinx.coroutines.CoroutineScope

class IndicatorPressAnimation(
    val animatable: AnimatedValue,
    val targetValue: Float,
    val animate: Boolean,
    val defaults: PressInteractionDefaults,
    val interaction: Interaction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val current = (animatable.state.value as DpValue).value
        if (DpValue.same(current, targetValue))
            return
        if (!animate) {
            animatable.snapTo(DpValue(targetValue))
        } else {
            val from = (animatable.state.value as DpValue).value
            // fromInteraction is null when the current value matches none of the three levels, and
            // it is passed to animateBetween as is.
            val fromInteraction: Interaction? =
                when {
                    DpValue.same(from, defaults.pressedLevel) -> PressedInteraction(0L)
                    DpValue.same(from, defaults.draggedLevel) -> DraggedInteraction()
                    DpValue.same(from, defaults.hoveredLevel) -> HoveredInteraction()
                    else -> null
                }
            InteractionAnimations.animateBetween(animatable, targetValue, fromInteraction, interaction)
        }
    }
}
