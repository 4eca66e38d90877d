/*
 * Holds the saved state of a suspended FloatAnimations.animate call: its target, state holder,
 * start and end values, and resume label. Resuming goes back into animate with this object as its
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class FloatAnimationContinuation extends ContinuationImpl {
    public AnimationTarget target;
    public AnimationStateHolder state;
    public Object result;
    public int label;
    public float startValue;
    public float endValue;

    public FloatAnimationContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label before re-entering, which the re-entered animate call can
        // test. The lower bits keep the stored label.
        this.label |= Integer.MIN_VALUE;
        // Real values are not passed as arguments. Re-entry passes nulls and zeros, and the saved
        // state lives in this continuation's fields.
        return FloatAnimations.animate(null, 0.0f, 0.0f, null, null, null, this);
    }
}
