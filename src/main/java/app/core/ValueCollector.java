/*
 * Flow collector that keeps only the first emitted value: it stores it in the target holder and
 * then throws FlowAbortException carrying this collector, which ends collection.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ValueCollector implements FlowCollector {
    public final ValueHolder target;

    public ValueCollector(ValueHolder target) {
        this.target = target;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        this.target.value = value;
        throw new FlowAbortException(this);
    }
}
