/*
 * A process-wide LifecycleOwner whose registry is driven by counts of started and resumed
 * activities.
 */
package app.core;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    public Handler handler;
    public int startedCount;
    public int resumedCount;
    public boolean firstResume = true;
    public boolean pauseEnabled = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final IndexedRunnable delayedPauseRunnable = new IndexedRunnable(11, this);
    public final LifecycleInitListener initializationListener = new LifecycleInitListener(this);

    public final void activityResumed() {
        resumedCount++;
        // Only the change from zero to one resumed activity acts; later resumes just raise the
        // count.
        if (resumedCount == 1) {
            // The first resume ever sends ON_RESUME at once. Later first-of-a-batch resumes cancel
            // the pending delayed pause instead.
            if (firstResume) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                firstResume = false;
                return;
            }
            Handler handler2 = handler;
            // Past the first resume, handler must already be set, or this check fails.
            NullChecks.checkNotNull(handler2);
            handler2.removeCallbacks(delayedPauseRunnable);
        }
    }

    @Override // androidx.lifecycle.LifecycleOwner
    public Lifecycle getLifecycle() {
        return registry;
    }
}
