/*
 * Runnable that holds a kind code and up to three untyped arguments; when run, it casts the
 * arguments and performs the single action chosen by kind. The actions are: loading an emoji font
 * configuration, applying a pending fragment operation's view state, filling a transition
 * epicenter rectangle, ending a view transition, finishing a worker and notifying listeners,
 * handing a config snapshot to a consumer, and delivering a call result or error to a callback.
 * Kind 5, negative values and values above 8 all reach the default branch.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.work.impl.ExecutionListener;

import com.google.android.gms.common.util.BiConsumer;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import retrofit2.Callback;

public final class TaskRunnable implements Runnable
{
    public final int kind;
    /**
     * What arg0, arg1 and arg2 hold depends entirely on kind, and some kinds leave one of them
     * unused.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public TaskRunnable(Object arg0, Object arg1, Object arg2, int n)
    {
        this.kind = n;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public final void run()
    {
        switch (this.kind) {
            case 0: {
                final androidx.emoji2.text.c loader = (androidx.emoji2.text.c)arg0;
                final ResultCallback resultCallback = (ResultCallback)arg1;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor)arg2;
                try {
                    // Any failure in this try, including the null-config RuntimeException and
                    // errors thrown by load, is reported to onFailed, and the executor is then
                    // shut down.
                    final EmojiFontConfig config = AuthLogHelper.createEmojiFontConfig((Context)loader.a);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final FontMetadataLoader metadataLoader = (FontMetadataLoader)config.loader;
                    // The executor is assigned under the loader's lock, so the loader sees it
                    // before load is called.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    config.loader.load(new ExecutorLoaderCallback(resultCallback, executor));
                }
                catch (Throwable t) {
                    resultCallback.onFailed(t);
                    executor.shutdown();
                }
                return;
            }
            case 1: {
                final List awaitingChanges = (List)arg0;
                final ContainerOperation operation = (ContainerOperation)arg1;
                // The operation is applied only while it is still in the awaiting list, and
                // removing it first means a second run does nothing.
                if (awaitingChanges.contains(operation)) {
                    awaitingChanges.remove(operation);
                    final View view = operation.fragment.c0;
                    final int state = operation.state;
                    ViewStates.apply(state, view);
                }
                return;
            }
            case 2: {
                // arg0 is not used by this kind.
                final View view = (View)arg1;
                final Rect rect = (Rect)arg2;
                TransitionImpl.fillEpicenterRect(view, rect);
                return;
            }
            case 3: {
                final androidx.fragment.app.e controller = (EffectsController)arg0;
                final View view = (View)arg1;
                final EffectInfo animationInfo = (AnimationInfo)arg2;
                // The container held by the controller finishes the view transition before the
                // animation info is marked complete.
                controller.a.endViewTransition(view);
                animationInfo.complete();
                return;
            }
            case 4: {
                CastChecks.checkCast(arg0);
                final String query = (String)arg1;
                final Object[] bindArgs = (Object[])arg2;
                ArrayUtils.toList(bindArgs);
                // Unsupported path: always ends in a NullPointerException.
                throw null;
            }
            case 6: {
                final WorkProcessor processor = (WorkProcessor)arg0;
                final Future future = (ListenableFuture)arg1;
                final WorkerRunner runner = (WorkerRunner)arg2;
                // If future.get fails with either caught exception, reschedule stays true.
                boolean reschedule = true;
                try {
                    reschedule = (Boolean)future.get();
                }
                catch (InterruptedException | ExecutionException ex) {}
                // The lookup, removal, log line and listener calls all run under the processor
                // lock, so they form one unit with respect to other code that holds that lock.
                synchronized (processor.lock) {
                    final GenerationalWorkId workId = DigitParser.toGenerationalId(runner.workSpec);
                    final String workSpecId = workId.workSpecId;
                    // Drop the worker only if it is still the one registered for this id.
                    if (processor.findWorker(workSpecId) == runner) {
                        processor.removeWorker(workSpecId);
                    }
                    LogTags.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    for (ExecutionListener listener : (ArrayList<ExecutionListener>)processor.executionListeners) {
                        // Each listener gets the generational id and the same reschedule flag.
                        listener.onExecuted(workId, reschedule);
                    }
                }
                return;
            }
            case 7: {
                final BiConsumer consumer = (BiConsumer)arg0;
                final String key = (String)arg1;
                final ConfigSnapshot snapshot = (ConfigSnapshot)arg2;
                final Pattern pattern = ConfigValueParser.pattern;
                // The key and snapshot are passed on unchanged.
                consumer.accept(key, snapshot);
                return;
            }
            case 8: {
                final CallbackDispatcher dispatcher = (CallbackDispatcher)arg0;
                final Callback callback = (Callback)arg1;
                final ApiResultEnvelope apiResultEnvelope = (ApiResultEnvelope)arg2;
                final DelegatingCall call = (DelegatingCall)dispatcher.call;
                // Cancellation is checked when the result is delivered, so a call cancelled after
                // its result arrived reports an IOException with message "Canceled" instead of the
                // response.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                }
                else {
                    callback.onResponse(call, apiResultEnvelope);
                }
                return;
            }
            default: {
                // Handles kind 5 and every value outside 0 to 8; it forwards the error together
                // with the dispatcher's call.
                final CallbackDispatcher dispatcher = (CallbackDispatcher)arg0;
                final Callback callback = (Callback)arg1;
                final Throwable error = (Throwable)arg2;
                callback.onFailure((DelegatingCall)dispatcher.call, error);
                return;
            }
        }
    }
}
