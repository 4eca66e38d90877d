/*
 * Continuation for SuspendingSource.await: on resume it saves the result, sets the sign bit of
 * label, and calls await again with itself, returning whatever that call returns.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
    public SuspendingSource this$0;
    public final SuspendingSource this$1;
    public int label;
    public Object result;

    public SuspendContinuation(SuspendingSource source, Continuation continuation) {
        super(continuation);
        this.this$1 = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$1.await(this);
    }
}
