/*
 * Supplies a Compose MonotonicFrameClock driven by one Android Choreographer, exposed as a single
 * INSTANCE. The instance is also a coroutine context element. The Choreographer is obtained once,
 * during class initialization, by blocking on a lambda run on the main dispatcher's immediate
 * dispatcher. withFrameNanos suspends the caller, posts a frame callback carrying the caller's
 * continuation and function to that Choreographer, and registers a cancellation handler built
 * around the same callback. The context methods let the clock be combined with other context
 * elements.
 */
package app.core;

import android.view.Choreographer;

import androidx.compose.runtime.MonotonicFrameClock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChoreographerFrameClock implements MonotonicFrameClock {
    public static final ChoreographerFrameClock INSTANCE = new ChoreographerFrameClock();
    /**
     * Fixed for the life of the process. Every frame callback from withFrameNanos is posted here.
     */
    public static final Choreographer choreographer;

    static {
        DefaultScheduler defaultDispatcher = AppDispatchers.DEFAULT;
        // runBlocking holds the initializing thread until the lambda on the main dispatcher's
        // immediate dispatcher returns the Choreographer.
        choreographer = (Choreographer) ModifierComposer.runBlocking(((HandlerDispatcher) MainDispatcherHolder.dispatcher).immediate, new ChoreographerInitLambda(2, null));
    }

    @Override
    public final Object fold(final Object initial, final Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // As a single element, folding just applies the operation once, with the initial value and
        // this clock.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(final CoroutineContext.Key key) {
        return kotlin.coroutines.f.a(this, key);
    }

    @Override
    public final CoroutineContext minusKey(final CoroutineContext.Key key) {
        return kotlin.coroutines.f.b(this, key);
    }

    @Override
    public final CoroutineContext plus(final CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Combining is delegated to ModifierComposer.plusContext, with this clock as the left-hand
        // context.
        return ModifierComposer.plusContext(this, context);
    }

    @Override
    public final Object withFrameNanos(final Function1 function1, final Continuation continuation) {
        // The caller's continuation is intercepted first, so resumption goes through its
        // dispatcher. initCancellability must run before the callback is posted, so that a
        // cancellation arriving later is seen.
        final CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(1, WorkContinuation.intercepted(continuation));
        continuationImpl.initCancellability();
        final FrameNanosCallback callback = new FrameNanosCallback(continuationImpl, function1);
        ChoreographerFrameClock.choreographer.postFrameCallback(callback);
        // The handler is registered after posting and receives the same callback object that was
        // posted.
        continuationImpl.invokeOnCancellation(new LayoutFunction(29, callback));
        // getResult returns COROUTINE_SUSPENDED while no frame has resumed the continuation, and
        // the resumed value otherwise.
        final Object result = continuationImpl.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return result;
    }
}
