/*
 * Posts delayed runnables to the main thread through an asynchronous Handler. Cancelling removes
 * every pending post of that same runnable instance.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.work.RunnableScheduler;

public final class HandlerScheduler implements RunnableScheduler {
    public final Handler handler = Handler.createAsync(Looper.getMainLooper());

    @Override
    public final void cancel(Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }

    @Override
    public final void scheduleWithDelay(long delayMillis, Runnable runnable) {
        this.handler.postDelayed(runnable, delayMillis);
    }
}
