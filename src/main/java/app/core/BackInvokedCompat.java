/*
 * Wraps the platform back-invocation API behind a single shared instance. createBackCallback turns
 * a Kotlin function into a platform OnBackInvokedCallback through BackInvokeHandler. The register
 * and unregister methods then attach that callback to, or detach it from, a dispatcher.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.DoNotInline;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BackInvokedCompat {
    public static final BackInvokedCompat instance;

    static {
        instance = new BackInvokedCompat();
    }

    @DoNotInline
    @NotNull
    public final OnBackInvokedCallback createBackCallback(@NotNull Function0<Unit> onBackInvoked) {
        Intrinsics.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        return new BackInvokeHandler(onBackInvoked, 0);
    }

    @DoNotInline
    public final void registerCallback(@NotNull Object dispatcher, int priority, @NotNull Object callback) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    @DoNotInline
    public final void unregisterCallback(@NotNull Object dispatcher, @NotNull Object callback) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
