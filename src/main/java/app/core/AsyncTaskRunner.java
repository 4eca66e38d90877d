package app.core;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A utility class for running asynchronous tasks.
 * Provides a thread pool for background tasks.
 */
public final class AsyncTaskRunner extends MappingKeys {
    /**
     * Handler instance for posting tasks to the main thread.
     */
    public volatile Handler mainHandler;

    /**
     * Lock object for thread-safe operations.
     */
    public final Object lock = new Object();


    /**
     * Thread pool of four threads for background tasks.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new AsyncThreadFactory(this));

    /**
     * Executes a task in the background thread pool.
     *
     * @param task The runnable task to execute
     */
    public final void postToBackground(Runnable task) {
        // Tasks beyond four running at once wait in the pool's queue; execution order across
        // threads is not guaranteed.
        this.executor.execute(task);
    }
}
