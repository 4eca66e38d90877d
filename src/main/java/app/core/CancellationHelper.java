/*
 * Static wrappers that create a new Android CancellationSignal and cancel a given one; cancel
 * needs a non-null signal.
 */
package app.core;

import android.os.CancellationSignal;

public abstract class CancellationHelper {
    public static void cancel(CancellationSignal cancellationSignal) {
        cancellationSignal.cancel();
    }

    public static CancellationSignal create() {
        return new CancellationSignal();
    }
}
