/*
 * Implements the MappingKeys update operations. Plain setters write queue element links directly.
 * Each compare-and-set method locks the owner, compares the current field with the expected value
 * by reference, and writes the update only on a match. These swaps are atomic only against other
 * writers that also synchronize on the same owner.
 */
package app.core;

/**
 * Helper that updates waiter, listener and value references while holding the owner's monitor.
 */
public final class ReferenceFieldUpdater extends MappingKeys {

    @Override
    public final void setNext(QueueElement element, QueueElement next) {
        // Writes without taking any lock, unlike the compare-and-set methods below.
        element.next = next;
    }

    @Override
    public final void setThread(QueueElement element, Thread thread) {
        element.thread = thread;
    }

    @Override
    public final boolean compareAndSetListeners(AtomicOwner owner, ListenerEntry expect, ListenerEntry update) {
        synchronized (owner) {
            // Uses reference identity rather than equals, so an equal but distinct object counts
            // as a mismatch and leaves the field unchanged.
            if (owner.listeners != expect) {
                return false;
            }
            owner.listeners = update;
        }
        // Reached only after the update has been written inside the lock.
        return true;
    }

    @Override
    public final boolean compareAndSetValue(AtomicOwner owner, Object expect, Object update) {
        synchronized (owner) {
            if (owner.value != expect) {
                return false;
            }
            owner.value = update;
        }
        return true;
    }

    @Override
    public final boolean compareAndSetWaiters(AtomicOwner owner, QueueElement expect, QueueElement update) {
        synchronized (owner) {
            if (owner.waiters != expect) {
                return false;
            }
            owner.waiters = update;
        }
        return true;
    }
}
