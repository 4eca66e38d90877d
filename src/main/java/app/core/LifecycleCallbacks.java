/*
 * Abstract set of nine lifecycle hooks, from pre- and post-create through view creation, start,
 * resume, pause, stop, save and destroy; create hooks take a CreateEvent, resume takes a
 * ResumeEvent and the rest take a StateEvent.
 */
package app.core;

public abstract class LifecycleCallbacks {
    public abstract void onDestroyed(StateEvent event);

    public abstract void onPaused(StateEvent event);

    public abstract void onPostCreate(CreateEvent event);

    public abstract void onPreCreate(CreateEvent event);

    public abstract void onResumed(ResumeEvent event);

    public abstract void onSaved(StateEvent event);

    public abstract void onStarted(StateEvent event);

    public abstract void onStopped(StateEvent event);

    public abstract void onViewCreated(StateEvent event);
}
