/*
 * Sets up a client that binds to a multi-instance invalidation service for the tables named in the
 * config. The constructor creates the callback, the connection, two runnables and an invalidation
 * tracker, each given this client. It starts the binding last, so every final field is assigned
 * before the connection can call back.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.room.IMultiInstanceInvalidationService;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiInstanceClient {
    public final Context context;
    public int clientVersion;
    public final InvalidationConfig config;
    public final String name;
    public final Executor executor;
    public final ServiceConnectionImpl serviceConnection;
    public final ServiceRunnable cleanUpRunnable;
    public final SyncCallback syncCallback;
    public final InvalidationTracker invalidationTracker;
    public final ServiceRunnable setUpRunnable;
    public IMultiInstanceInvalidationService service;
    public final AtomicBoolean stopped;

    public MultiInstanceClient(Context context, String str, Intent intent, InvalidationConfig invalidationConfig, Executor executor) {
        Preconditions.checkNotNullParameter(executor, "executor");
        this.name = str;
        this.config = invalidationConfig;
        this.executor = executor;
        // The application context is kept and used for binding, not the caller's context.
        this.context = context.getApplicationContext();
        this.syncCallback = new SyncCallback(this);
        this.stopped = new AtomicBoolean(false);
        this.serviceConnection = new ServiceConnectionImpl(this);
        this.setUpRunnable = new ServiceRunnable(this, 0);
        this.cleanUpRunnable = new ServiceRunnable(this, 1);
        // The tracker's table names are the keys of config.tableIdLookup, copied into an array.
        String[] tableNames = (String[]) ((Collection) invalidationConfig.tableIdLookup.keySet()).toArray(new String[0]);
        this.invalidationTracker = new InvalidationTrackerImpl(this, tableNames);
        // Flag 1 is Context.BIND_AUTO_CREATE.
        this.context.bindService(intent, this.serviceConnection, 1);
    }
}
