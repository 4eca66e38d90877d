/*
 * Wraps service binding and unbinding so that connections bound here are recorded in a shared
 * concurrent map, and unbinding them later tolerates errors. bind first refuses a target whose
 * installed package carries the stopped flag. Unless the connection is a zzt, it then records the
 * connection, binds either directly or through an executor, and withdraws the record if binding
 * returns false or throws. unbind uses the recorded connection, swallows the usual unbind
 * exceptions and clears the record in a finally block. getInstance supplies one lazily created
 * shared instance.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.zzt;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * A ConnectionTracker should be used for binding to and unbinding from services. It tracks the connections it
 * binds, logs duplicate bindings and ignores errors when unbinding.
 */
public final class ConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;
    /**
     * Each tracked ServiceConnection maps to itself, which is why unbind can pass the stored value
     * to unbindService and bind can use the two-argument remove.
     */
    public final ConcurrentHashMap boundConnections = new ConcurrentHashMap();

    public ConnectionTracker() {
    }

    /**
     * Returns the singleton ConnectionTracker instance.
     */
    public static ConnectionTracker getInstance() {
        // Double-checked locking on a volatile field: the outer test skips the lock once the
        // instance exists, and the inner test stops two threads that both passed the outer test
        // from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker connectionTracker = instance;
        Checks.checkNotNull(connectionTracker);
        return connectionTracker;
    }

    /**
     * Identical in behavior to {@link Context#unbindService(ServiceConnection)}, except that it ignores duplicate calls
     * to unbind the same ServiceConnection to the same service.
     */
    public void unbind(Context context, ServiceConnection serviceConnection) {
        // zzt connections are never recorded by bind, so they and any connection not in the map
        // take the plain unbind path.
        if (!(serviceConnection instanceof zzt) && this.boundConnections.containsKey(serviceConnection)) {
            try {
                context.unbindService((ServiceConnection) this.boundConnections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            } finally {
                // Clearing in finally means a failed unbind still drops the record, so a repeated
                // unbind of the same connection takes the plain path and its errors are swallowed
                // there.
                this.boundConnections.remove(serviceConnection);
            }
        } else {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        }
    }

    /**
     * Binds like {@link Context#bindService(Intent, ServiceConnection, int)}, except that it refuses services in
     * stopped packages and tracks the connection.
     *
     * @param context context used to bind service
     * @param action  name, used for logging purpose.
     */
    public boolean bind(Context context, String action, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        boolean result;
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // A package that cannot be found skips this check, because NameNotFoundException
                // is swallowed and binding goes on.
                if ((PackageInfoHolder.from(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (!(serviceConnection instanceof zzt)) {
            // A warning is logged only when the map already holds a different object equal to this
            // connection. Binding the identical object twice logs nothing.
            ServiceConnection keyValuePair = (ServiceConnection) this.boundConnections.putIfAbsent(serviceConnection, serviceConnection);
            if (keyValuePair != null && serviceConnection != keyValuePair) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, action, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor-based bind is used only on API 29 or later with a non-null
                // executor; otherwise the plain bindService call gets the same flags.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    result = context.bindService(intent, serviceConnection, flags);
                } else {
                    result = ConnectionBinder.bindWithExecutor(flags, context, intent, serviceConnection, executor);
                }
                // A false result means no binding exists, so the record is withdrawn. remove(key,
                // value) only removes it while it still maps to this same connection.
                if (!result) {
                    this.boundConnections.remove(serviceConnection, serviceConnection);
                }
                return result;
            } catch (Throwable th) {
                // Any exception or error also withdraws the record before it is rethrown, so a
                // failed bind leaves no tracked entry.
                this.boundConnections.remove(serviceConnection, serviceConnection);
                throw th;
            }
        }
        if (executor == null) {
            executor = null;
        }
        // zzt connections are bound the same way but are never recorded or withdrawn.
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            result = context.bindService(intent, serviceConnection, flags);
        } else {
            result = ConnectionBinder.bindWithExecutor(flags, context, intent, serviceConnection, executor);
        }
        return result;
    }
}
