/*
 * Holds a platform text input request and a dispose callback, plus a lock object, an active flag
 * and a WeakRefList created with 16 weak-reference slots. The constructor leaves active false.
 */
package app.core;

import androidx.compose.ui.platform.PlatformTextInputMethodRequest;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class TextInputSession {
    public final PlatformTextInputMethodRequest request;
    public final Function0 onDisposed;
    public final Object lock;
    public final WeakRefList sessionRefs;
    public boolean active;

    public TextInputSession(PlatformTextInputMethodRequest request, SessionDisposeCallback onDisposed) {
        this.request = request;
        this.onDisposed = onDisposed;
        this.lock = new Object();
        this.sessionRefs = new WeakRefList(new WeakReference[16]);
    }
}
