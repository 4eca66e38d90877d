/*
 * Continuation that stores the value it is resumed with and re-enters SuspendRepository.execute,
 * passing itself, so label and result carry state across that call.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class InvokeSuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendRepository owner;

    public InvokeSuspendContinuation(SuspendRepository suspendRepository, Continuation continuation) {
        super(continuation);
        this.owner = suspendRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits; execute receives this continuation
        // and can read both fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
