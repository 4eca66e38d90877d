/*
 * Chooses the tween that moves a press offset between interaction states and runs it as a
 * suspending call. Enter animations use a 120 ms tween with the default easing; exits use a
 * cubic-bezier curve (0.4, 0, 0.6, 1) for 150 ms, or 120 ms after a drag.
 */
package app.core;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.coroutines.Continuation;

public abstract class PressFeedbackKt {
    public static final TweenAnimationSpec defaultSpec = new TweenAnimationSpec(120, EasingCurves.defaultEasing, 2);
    public static final TweenAnimationSpec outgoingSpec = new TweenAnimationSpec(150, new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f), 2);
    public static final TweenAnimationSpec shortOutgoingSpec = new TweenAnimationSpec(120, new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f), 2);

    // Animates towards the target when a known interaction starts or ends, otherwise snaps to it.
    public static final Object animateInteraction(Animatable animatable, float intensity, Interaction previousInteraction, Interaction nextInteraction, Continuation completion) {
        TweenAnimationSpec spec = null;
        // A non-null next interaction decides alone; the previous one is checked only when next is
        // null, and an unlisted type leaves spec null, which means a snap.
        if (nextInteraction != null) {
            if ((nextInteraction instanceof HoverEntered) || (nextInteraction instanceof FocusGained) || (nextInteraction instanceof DragStarted) || (nextInteraction instanceof PressStarted)) {
                spec = defaultSpec;
            }
        } else if (previousInteraction != null) {
            if ((previousInteraction instanceof HoverEntered) || (previousInteraction instanceof FocusGained)) {
                spec = outgoingSpec;
            } else if (previousInteraction instanceof DragStarted) {
                // For example, releasing a drag (next null, previous DragStarted) takes the 120 ms
                // exit, while an ended hover takes 150 ms.
                spec = shortOutgoingSpec;
            } else if (previousInteraction instanceof PressStarted) {
                spec = outgoingSpec;
            }
        }
        Unit unit = Unit.INSTANCE;
        if (spec != null) {
            Object result = Animatable.animateTo$default(animatable, new PressOffset(intensity), spec, null, completion, 12);
            // The suspension marker is passed through so the caller suspends; any other result
            // means the call finished at once and Unit is returned.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
        }
        Object snapResult = animatable.snapTo(new PressOffset(intensity), completion);
        return snapResult == CoroutineSingletons.COROUTINE_SUSPENDED ? snapResult : unit;
    }
}
