/*
 * Adapts an Executor into a coroutine dispatcher that also implements Delay. Runnables go straight
 * to the executor. Timed work uses the executor's own scheduler only when it is a
 * ScheduledExecutorService, and otherwise goes to DefaultDelayExecutor.INSTANCE. Whenever the
 * executor rejects a task, the coroutine's Job, if the context has one, is cancelled with a
 * CancellationException that carries the rejection as its cause, and the work is passed to a
 * fallback rather than dropped. Two instances are equal exactly when they wrap the same executor
 * object.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class ExecutorDelay extends ExecutorDispatcherBase implements Delay {
    /**
     * Fixed at construction; equality, hashing, toString and close all go through this object.
     */
    public final Executor executor;

    public ExecutorDelay(Executor executor) {
        this.executor = executor;
        Method method = ExecutorReflection.policyMethod;
        try {
            ScheduledThreadPoolExecutor scheduledExecutor;
            // Only a ScheduledThreadPoolExecutor gets the reflective call, with true as its
            // argument, and only when ExecutorReflection.policyMethod is non-null. Any Throwable
            // is swallowed, so construction never fails because of this call.
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledExecutor = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledExecutor = null;
            }
            if (scheduledExecutor != null) {
                Method policyMethod = ExecutorReflection.policyMethod;
                if (policyMethod != null) {
                    policyMethod.invoke(scheduledExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable e) {
            // Failure to set the policy is ignored.
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected task cancels the coroutine's Job first; if the context has no Job, only
            // the fallback step below runs.
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            Job job = (Job) coroutineContext.get(JobKey.INSTANCE);
            if (job != null) {
                job.cancel(cancellationException);
            }
            // The runnable is still handed to FallbackDispatchers.fallback, so a rejection does
            // not lose the work.
            FallbackDispatchers.fallback.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = null;
        // Only an ExecutorService can be shut down; for a plain Executor, close does nothing.
        // shutdown refuses new tasks but lets already submitted ones run.
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final Object delay(long j, Continuation continuation) {
        return ParcelWriter.delay(this, j, continuation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorDelay) {
            // Compared by reference, not by the executor's own equals, which matches the identity
            // hash below.
            if (((ExecutorDelay) obj).executor == this.executor) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null) {
            try {
                // j is taken as milliseconds. A rejection is not rethrown: the Job is cancelled
                // and scheduledFuture stays null, which sends the call to DefaultDelayExecutor
                // below.
                scheduledFuture = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e2);
                Job job = (Job) coroutineContext.get(JobKey.INSTANCE);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        if (scheduledFuture != null) {
            return new FutureDisposableHandle(scheduledFuture);
        }
        // Reached when the executor rejected the task or cannot schedule at all; an Executor that
        // is not a ScheduledExecutorService always lands here.
        return DefaultDelayExecutor.INSTANCE.invokeOnTimeout(j, runnable, coroutineContext);
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = this.executor;
        ScheduledFuture scheduledFuture = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        if (scheduledExecutorService != null) {
            // The resume task wraps this dispatcher and the continuation and is scheduled to run
            // after j milliseconds.
            TaggedRunnable resumeTask = new TaggedRunnable(this, cancellableContinuation, 4);
            // The context is read before scheduling, so the rejection path below can still find
            // the Job to cancel.
            CoroutineContext context = cancellableContinuation.getContext();
            try {
                scheduledFuture = scheduledExecutorService.schedule(resumeTask, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e2);
                Job job = (Job) context.get(JobKey.INSTANCE);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        if (scheduledFuture != null) {
            // On success, a CancelFutureHandler around the future is registered to run if the
            // continuation is cancelled. On rejection, or with an executor that cannot schedule,
            // the whole delay is delegated to DefaultDelayExecutor.INSTANCE instead.
            cancellableContinuation.invokeOnCancellation(new CancelFutureHandler(0, scheduledFuture));
        } else {
            DefaultDelayExecutor.INSTANCE.scheduleResumeAfterDelay(j, cancellableContinuation);
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
