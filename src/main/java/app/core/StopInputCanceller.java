package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StopInputCanceller implements LifecycleEventObserver {
    public final HostFragment fragment;

    public StopInputCanceller(HostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        // Only ON_STOP acts. Input events still queued for the fragment's view are cancelled, and
        // a fragment without a view is skipped.
        if (event == LifecycleEvent.ON_STOP) {
            View view = this.fragment.view;
            if (view != null) {
                view.cancelPendingInputEvents();
            }
        }
    }
}
