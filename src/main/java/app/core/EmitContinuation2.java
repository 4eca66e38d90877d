/*
 * Holds the suspended state of FlowCollector2.emit. On resume it saves the result, sets the sign
 * bit of label, and re-enters emit with a null value and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

import app.core.d51;

public final class EmitContinuation2 extends d51 {
    public Object result;
    public int label;
    public final FlowCollector2 source;

    public EmitContinuation2(FlowCollector2 sharedFlowImpl, Continuation continuation) {
        super(continuation);
        this.source = sharedFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit((Object) null, this);
    }
}
