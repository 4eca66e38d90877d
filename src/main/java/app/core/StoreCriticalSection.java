/*
 * Critical section handed to a SynchronizationGuard, which calls execute. Depending on the mode
 * chosen at construction, it either checks for pending events or loads a batch for one transport
 * context.
 */
package app.core;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class StoreCriticalSection implements SynchronizationGuard.CriticalSection {
    public final SchedulerState store;
    public final TransportContext context;
    public final int switchingField;

    public StoreCriticalSection(SchedulerState sqLiteEventStore, TransportContext transportContext, int i) {
        this.switchingField = i;
        this.store = sqLiteEventStore;
        this.context = transportContext;
    }

    @Override
    public final Object execute() {
        // Mode 0 asks whether events are pending; any other value loads the batch.
        switch (this.switchingField) {
            case 0:
                return this.store.eventStore.hasPendingEventsFor(this.context);
            default:
                return this.store.eventStore.loadBatch(this.context);
        }
    }
}
