/*
 * Adapts a Kotlin no-argument function to the platform back callback, so a back gesture runs the
 * stored function; the kind decides how a null function is handled.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokeHandler implements OnBackInvokedCallback {
    public final int kind;
    public final Function0 callback;

    public BackInvokeHandler(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onBackInvoked() {
        switch (this.kind) {
            // Kind 0 requires a function: the null check fails before anything runs.
            case 0:
                Function0 function0 = this.callback;
                Intrinsics.checkNotNullParameter(function0, "$onBackInvoked");
                function0.invoke();
                return;
            // Every other kind tolerates a null function and then does nothing.
            default:
                Function0 function02 = this.callback;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
