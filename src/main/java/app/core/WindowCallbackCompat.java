/*
 * Forwards a pointer-capture change to the given Window.Callback, in a method kept from inlining
 * by @DoNotInline.
 */
package app.core;

import android.view.Window;

import androidx.annotation.DoNotInline;

public abstract class WindowCallbackCompat {
    @DoNotInline
    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
