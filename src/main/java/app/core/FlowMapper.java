/*
 * A Flow that collects its source through a downstream wrapper chosen by mode, so each element
 * reaches the caller's collector through that wrapper.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    public final int mode;
    public final Flow source;

    /**
     * mode is fixed at construction and decides which IndexedFlowCollector variant each collect
     * uses.
     */
    public FlowMapper(Flow flow, int i) {
        this.mode = i;
        this.source = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int mode = this.mode;
        Flow source = this.source;
        // Modes 0, 1 and 2 pass their own number to the wrapper. Any other mode, such as 3 or -1,
        // falls to the default and uses variant 4.
        switch (mode) {
            case 0: {
                Object result = source.collect(new IndexedFlowCollector(flowCollector, 0), continuation);
                // The suspension marker is passed up so the caller suspends; any other result
                // means the source finished, and Unit is returned.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 1: {
                Object result = source.collect(new IndexedFlowCollector(flowCollector, 1), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            case 2: {
                Object result = source.collect(new IndexedFlowCollector(flowCollector, 2), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
            default: {
                Object result = source.collect(new IndexedFlowCollector(flowCollector, 4), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            }
        }
    }
}
