/*
 * Exposes one shared static monitor object, LOCK.
 */
package app.core;

public abstract class SyncLock {

    public static final Object LOCK = new Object();
}
