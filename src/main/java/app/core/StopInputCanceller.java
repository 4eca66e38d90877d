/*
 * A lifecycle observer that cancels pending input events on a fragment's view when its owner
 * stops.
 */
package app.core;
import androidx.lifecycle.Lifecycle.Event;
import androidx.fragment.app.Fragment;

import android.view.View;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StopInputCanceller implements LifecycleEventObserver {
    public final Fragment fragment;

    public StopInputCanceller(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Event event) {
        // Every lifecycle event except ON_STOP is ignored.
        if (event == Event.ON_STOP) {
            View view = this.fragment.getView();
            // getView returns null when the fragment currently has no view, in which case there is
            // nothing to cancel.
            if (view != null) {
                view.cancelPendingInputEvents();
            }
        }
    }
}
