/*
 * Forwards Bugsnag state changes to a StateHandler, passing on the a value of fl6 events only and
 * ignoring every other gl6 event.
 */
package app.core;

import com.bugsnag.android.internal.StateObserver;

import app.core.fl6;
import app.core.gl6;

public final class StateChangeObserver implements StateObserver {
    public final StateHandler observer;

    public StateChangeObserver(StateHandler callback) {
        this.observer = callback;
    }

    @Override
    public final void onStateChange(gl6 stateEvent) {
        if (stateEvent instanceof fl6) {
            this.observer.handleState(((fl6) stateEvent).a);
        }
    }
}
