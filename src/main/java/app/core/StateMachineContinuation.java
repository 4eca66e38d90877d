/*
 * Continuation that resumes StateOwner.process: invokeSuspend stores the result, sets the top bit
 * of label and calls process again, passing nulls and itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationImpl {
    public StateOwner receiver;
    public int label;
    public final StateOwner misc;
    public Object result;

    public StateMachineContinuation(StateOwner owner, Continuation continuation) {
        super(continuation);
        this.misc = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.misc.process(null, null, this);
    }
}
