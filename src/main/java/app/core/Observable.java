/*
 * Abstract base holding an enabled flag, a copy-on-write listener list and an optional dispose
 * callback, while subclasses decide how change notifications go out.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public abstract class Observable {
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
    public Function0 onDispose;

    public Observable(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList();
    }

    public abstract void notifyChanged();
}
