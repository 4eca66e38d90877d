/*
 * Pairs a SyncLock2 with a SparseCache constructed with the argument 16.
 */
package app.core;

public final class ResourceHolder {
    public final SyncLock2 lock;
    public final SparseCache entryCache;

    public ResourceHolder() {
        lock  = new SyncLock2();
        entryCache = new SparseCache(16);
    }
}
