/*
 * invokeSuspend stores the resumed result, sets the sign bit of label, and re-enters
 * SemaphoreSuspendFunction.execute with this continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ResumeSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SemaphoreSuspendFunction.execute(null, null, this);
    }
}
