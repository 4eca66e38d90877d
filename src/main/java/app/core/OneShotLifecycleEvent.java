package app.core;

public final class OneShotLifecycleEvent implements Runnable
{
    public boolean fired;
    public final LifecycleEventKind event;
    public final LifecycleRegistrar registry;
    
    public OneShotLifecycleEvent(final LifecycleRegistrar registry, final LifecycleEventKind event) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(event, "event");
        this.registry = registry;
        this.event = event;
    }
    
    @Override
    public final void run() {
        // Handles the event at most once; fired is set only after handleEvent returns, so a throw
        // allows a later retry.
        if (!this.fired) {
            this.registry.handleEvent(this.event);
            this.fired = true;
        }
    }
}
