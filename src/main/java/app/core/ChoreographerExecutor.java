/*
 * Executor that runs each submitted task on the next display frame by posting it as a
 * Choreographer frame callback, so tasks run on the thread that owns that Choreographer.
 */
package app.core;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        super();
        
        this.choreographer = choreographer;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // A new callback is created per task, so posting the same Runnable twice runs it twice.
        Choreographer.FrameCallback frameCallback = new FrameCallbackRunner(command, 0);
        this.choreographer.postFrameCallback(frameCallback);
    }
}
