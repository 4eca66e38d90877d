/*
 * Holds the suspended state of a collector's emit call: a label, the result, and the saved
 * collector and value. On resumption it stores the result, flags the label and calls emit again
 * with a null value and itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public EmittingCollector savedCollector;
    public Object savedValue;
    public final EmittingCollector collector;

    public EmitContinuation(EmittingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
