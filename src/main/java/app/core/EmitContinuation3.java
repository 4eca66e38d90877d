/*
 * Saved state for resuming owner.emit: on resume it stores the result in value, sets the sign bit
 * of label and calls emit again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class EmitContinuation3 extends ContinuationImpl {
    public final EmitterOwner owner;
    public EmitterOwner savedOwner;
    public Object value;
    public int label;

    public EmitContinuation3(EmitterOwner emitterOwner, Continuation continuation) {
        super(continuation);
        this.owner = emitterOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
