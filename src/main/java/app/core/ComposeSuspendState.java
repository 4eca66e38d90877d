/*
 * Holds the resume state for a suspending call. invokeSuspend stores the resumed value and sets
 * the label's sign bit, then re-enters SuspendHelpers.awaitCompletion with this object as its
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ComposeSuspendState extends BaseContinuation {
    public int label;
    public Object result;

    public ComposeSuspendState(Continuation<? super ComposeSuspendState> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.material3.internal.SuspendHelpers.awaitCompletion(null, null, this);
    }
}
