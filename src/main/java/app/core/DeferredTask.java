/*
 * One object serves two callbacks, and the constructor used decides which one is valid. Built from
 * an EventStoreWriter and a map, it is a task Continuation whose then() forwards the finished task
 * to persistAndGet. Built from a SchedulerState and a TransportContext, it is a critical section
 * that records the next call time as the clock's current time plus the delay.
 */
package app.core;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class DeferredTask implements SynchronizationGuard.CriticalSection, Continuation {
    public final long delayMillis;
    public final Object target;
    public final Object data;

    /**
     * Fixes the delay at 1800 whatever the caller holds; then() casts target and data back to
     * these two types.
     */
    public DeferredTask(EventStoreWriter eventStoreWriter, HashMap hashMap) {
        this.target = eventStoreWriter;
        this.delayMillis = 1800L;
        this.data = hashMap;
    }

    public DeferredTask(SchedulerState schedulerState, TransportContext transportContext, long delayMillis) {
        this.target = schedulerState;
        this.data = transportContext;
        this.delayMillis = delayMillis;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        SchedulerState schedulerState = (SchedulerState) this.target;
        TransportContext transportContext = (TransportContext) this.data;
        long delay = this.delayMillis;
        // Example: clock at 10000 and delay 500 store 10500; returns null because the section
        // yields no value.
        schedulerState.store.recordNextCallTime(transportContext, schedulerState.clock.getTime() + delay);
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        EventStoreWriter eventStoreWriter = (EventStoreWriter) this.target;
        Map map = (Map) this.data;
        long delay = this.delayMillis;
        int[] indices = EventStoreWriter.indices;
        return eventStoreWriter.persistAndGet(delay, task, map);
    }
}
