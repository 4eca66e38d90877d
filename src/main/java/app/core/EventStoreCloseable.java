/*
 * Closing casts this to EventStoreComponent and closes the event store its provider returns; an
 * instance of any other type fails with ClassCastException.
 */
package app.core;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.io.Closeable;
import java.io.IOException;

public abstract class EventStoreCloseable implements Closeable {
    @Override
    public final void close() throws IOException {
        ((EventStore) ((EventStoreComponent) this).eventStoreProvider.get()).close();
    }
}
