/*
 * Suspension frame for FloatAnimatable.animate: the F$0, I$0, L$0 and L$1 fields hold values kept
 * across a suspension, and invokeSuspend resumes animate with this frame.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;

import kotlin.coroutines.Continuation;

public final class AnimationContinuation extends ContinuationBase {
    public float F$0;
    public int I$0;
    public FloatAnimatable L$0;
    public AnimationSpec L$1;
    public int label;
    public Object result;
    public final FloatAnimatable this$0;
    
    public AnimationContinuation(final FloatAnimatable this$0, final Continuation continuation) {
        this.this$0 = this$0;
        super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters animate with this object as its continuation
        // and the stored result for it to read.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.animate(0, 0.0f, null, this);
    }
}
