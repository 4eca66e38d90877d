/*
 * Saved state for resuming owner.awaitLoad: on resume it stores the incoming result, sets the sign
 * bit of label and calls awaitLoad again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class AwaitLoadContinuation extends ContinuationImpl {
    public final InsetsConsumer owner;
    public Object result;
    public int label;

    public AwaitLoadContinuation(InsetsConsumer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitLoad(null, this);
    }
}
