/*
 * Animates a float to a target value with a tween chosen from the two interactions passed in, or
 * snaps to the value when no tween applies. Three shared TweenSpec constants supply the tweens: a
 * linear one with 120, and two using the same cubic easing with 150 and 120.
 */
package app.core;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.coroutines.Continuation;

public abstract class PressAnimations {

    public static final TweenSpec defaultSpec;
    public static final TweenSpec slowEasedSpec;
    public static final TweenSpec fastEasedSpec;

    static {
        // Control points (0.4, 0) and (0.6, 1) define the easing shared by slowEasedSpec and
        // fastEasedSpec.
        CubicBezierEasing easing = new CubicBezierEasing(0.4F, 0.0F, 0.6F, 1.0F);

        defaultSpec = new TweenSpec(120, LinearEasing.easing, 2);

        slowEasedSpec = new TweenSpec(150, easing, 2);

        fastEasedSpec = new TweenSpec(120, easing, 2);
    }

    public static final Object animateInteraction(
            AnimationScope animationScope,
            float f,
            Interaction interaction,
            Interaction interaction1,
            Continuation continuation
    ) {
        TweenSpec animationspec = null;
        // When interaction1 is set, it alone decides: hover, focus, press and drag all get
        // defaultSpec, and any other type gets no spec.
        if (interaction1 != null) {
            boolean isHover = interaction1 instanceof HoverEnterInteraction;

            if (!isHover) {
                if (interaction1 instanceof FocusInteraction) {
                    animationspec = defaultSpec;

                } else if (interaction1 instanceof PressInteraction) {
                    animationspec = defaultSpec;

                } else if (interaction1 instanceof DragInteraction) {
                    animationspec = defaultSpec;
                }
            } else {
                animationspec = defaultSpec;
            }
        } else if (interaction != null) {
            boolean isHover = interaction instanceof HoverEnterInteraction;

            if (!isHover) {
                if (interaction instanceof FocusInteraction) {
                    animationspec = slowEasedSpec;

                } else if (interaction instanceof PressInteraction) {
                    animationspec = fastEasedSpec;

                } else if (interaction instanceof DragInteraction) {
                    animationspec = slowEasedSpec;
                }
            } else {
                animationspec = slowEasedSpec;
            }
        }

        UnitValue unitValue = UnitValue.INSTANCE;

        // A null spec, from two null interactions or an unrecognised type, falls through to
        // snapTo. In both paths COROUTINE_SUSPENDED is returned unchanged, so the caller's
        // coroutine resumes later.
        if (animationspec != null) {
            Object o1 = AnimationScope.animateTo(animationScope, new FloatValueHolder(f), animationspec, null, continuation, 12);

            if (o1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return o1;
            }

            return unitValue;
        }

        Object o1 = animationScope.snapTo(new FloatValueHolder(f), continuation);

        if (o1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o1;
        }

        return unitValue;
    }
}
