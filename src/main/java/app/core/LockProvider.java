/*
 * Lends out a read or write lock per key: each distinct request key lazily gets one ReadWriteLock
 * in a concurrent map, and the request mode picks which half is returned.
 */
package app.core;

import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class LockProvider {
    /**
     * Orders values first by the key LockKeyFunction(6) extracts, comparing those keys by
     * LockKeyFunction(8) and then natural order, and breaks ties with LockKeyFunction(7).
     */
    public static final Comparator keyComparator = Comparator.comparing(
            new LockKeyFunction(6),
            Comparator.comparing(
                    new LockKeyFunction(8))
                    .thenComparing(Comparator.naturalOrder()))
            .thenComparing(new LockKeyFunction(7));
    public final ConcurrentHashMap locks = new ConcurrentHashMap<>();

    public final Lock lockFor(LockRequest descriptor) {
        // computeIfAbsent is atomic, so concurrent first requests for one key share a single lock.
        ReadWriteLock rwLock = (ReadWriteLock) this.locks.computeIfAbsent(descriptor.key,
                new LockKeyFunction(5));
        if (descriptor.mode == LockMode.READ) {
            return rwLock.readLock();
        } else {
            return rwLock.writeLock();
        }
    }
}
