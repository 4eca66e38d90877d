/*
 * Touch listener that reports each finger release to a TapController and records whether it
 * closely followed the previous release; it never consumes the event.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class TapTouchListener implements View.OnTouchListener {
    public final TapController host;

    public TapTouchListener(TapController host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TapController host = this.host;
        // Action 1 is MotionEvent.ACTION_UP; every other action is ignored.
        if (motionEvent.getAction() == 1) {
            // A release within 300 ms of the previous one keeps the tap sequence going.
            long elapsed = System.currentTimeMillis() - host.lastTapMillis;
            // A negative gap, such as one caused by the clock moving backwards, also resets
            // recentTap.
            if (!(elapsed >= 0L && elapsed <= 300L)) {
                host.recentTap = false;
            }
            host.onTapReleased();
            // Set only after onTapReleased, so the controller sees the flag as it stood for this
            // release.
            host.recentTap = true;
            host.lastTapMillis = System.currentTimeMillis();
        }
        return false;
    }
}
