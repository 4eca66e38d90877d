/*
 * Continuation frame for the suspending AuthLogHelper.execute: on resume it stores the result,
 * sets the sign bit of suspendLabel and calls execute again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int suspendLabel;
    public ConnectionHandle connection;
    public ValueHolder2 transport;

    public ResumableCall(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendLabel |= Integer.MIN_VALUE;
        return AuthLogHelper.execute(null, this);
    }
}
