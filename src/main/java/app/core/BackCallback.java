/*
 * Back-invocation callback that dispatches on kind: 0 forwards to an AppCompatDelegateImpl's back
 * handler, and any other kind runs the target as a Runnable.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {

    public final int kind;
    /**
     * Must match kind, or onBackInvoked throws ClassCastException.
     */
    public final Object target;

    public BackCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        switch(kind) {
            case 0:
            ((AppCompatDelegateImpl) target).handleBackInvoked();
            break;
            default:
            ((Runnable) target).run();
            break;
            }
    }
}
