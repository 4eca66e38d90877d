/*
 * Runnable that delivers one lifecycle event to a LifecycleRegistry at most once; the first
 * successful run handles it and later runs do nothing.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleRegistry;

public final class OneShotLifecycleEvent implements Runnable
{
    public boolean fired;
    public final Event event;
    public final LifecycleRegistry registry;
    
    public OneShotLifecycleEvent(final LifecycleRegistry registry, final Event event) {
        // A null registry or event throws here, at construction, not later in run.
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(event, "event");
        this.registry = registry;
        this.event = event;
    }
    
    @Override
    public final void run() {
        if (!this.fired) {
            this.registry.handleLifecycleEvent(this.event);
            // Set only after the call returns, so if handleLifecycleEvent throws, a later run
            // tries again.
            this.fired = true;
        }
    }
}
