/*
 * Saved state for resuming outer.runStep. It keeps the progress, the owner and the last result
 * between suspensions.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {
    public final ProgressOwner outer;
    public float progress;
    public ProgressOwner owner;
    public Object result;
    public int label;

    public SuspendStateMachine(ProgressOwner outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        ProgressOwner outer = this.outer;
        // On resume, runStep is called again with 0.0f and this continuation; the sign bit set in
        // label marks the call as a resume.
        return outer.runStep(0.0f, this);
    }
}
