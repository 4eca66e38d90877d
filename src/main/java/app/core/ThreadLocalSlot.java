package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A thread-local storage slot that provides thread-safe access to a value.
 * Uses a map to store values for each thread and includes special handling for the main thread.
 */
public final class ThreadLocalSlot {
    /**
     * Reference to the thread-specific values map
     */
    public final AtomicReference threadValues = new AtomicReference<>(AuthLogHelper.EMPTY_THREAD_MAP);

    /**
     * Storage for the main thread's value
     */
    public Object mainThreadValue;

    /**
     * Lock object for thread-safe modifications
     */
    public final Object lock = new Object();

    /**
     * Gets the value for the current thread
     *
     * @return The value for the current thread, or null if not set
     */
    public final Object get() {
        Object any;
        long threadId = Thread.currentThread().getId();
        // The main thread's value lives in a plain field, so its reads and writes take no lock and
        // touch no map.
        if (threadId == MainThread.id) {
            any = this.mainThreadValue;
        } else {
            ThreadMap tempValues;
            // Reads the map without the lock; set either replaces the whole map or writes into an
            // existing slot.
            tempValues = (ThreadMap)(this.threadValues.get());
            int index = tempValues.indexOf(threadId);
            if (index >= 0) {
                any = tempValues.values[index];
            } else {
                // Threads that never called set read null, not an error.
                any = null;
            }
        }
        return any;
    }

    /**
     * Sets a value for the current thread
     *
     * @param currentThreadValue The value to store
     */
    public final void set(Object currentThreadValue) {
        long threadId = Thread.currentThread().getId();
        if (threadId == MainThread.id) {
            this.mainThreadValue = currentThreadValue;
        } else {
            // Serializes writers so two new threads cannot both copy the same map and lose one of
            // the entries.
            synchronized (lock) {
                ThreadMap tempValues;
                int index;
                tempValues = (ThreadMap)(this.threadValues.get());
                index = tempValues.indexOf(threadId);
                if (index >= 0) {
                    // An existing slot is overwritten in place rather than copying the map.
                    tempValues.values[index] = currentThreadValue;
                } else {
                    // A new thread gets a copied map with its entry added, then published through
                    // the atomic reference.
                    ThreadMap newValues = tempValues.with(threadId, currentThreadValue);
                    this.threadValues.set(newValues);
                }
            }
        }
    }
}
