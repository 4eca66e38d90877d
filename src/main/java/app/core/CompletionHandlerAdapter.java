/*
 * Runs one of four completion actions, chosen by an integer id, when this node is told of
 * completion. obj must match the id: 0 disposes a DisposableHandle, 1 passes the throwable to a
 * Function1, 2 resumes a ResumableContinuation with the job's final state, and any other id
 * resumes a plain Continuation with Unit2.INSTANCE. invoke is the function-style entry point: it
 * casts its argument to Throwable and calls onCompleted.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;

public final class CompletionHandlerAdapter extends CompletionNode {
    // selects which completion action this handler performs on obj
    public final int id;
    /**
     * Target of the action; its runtime type must match id or the cast in onCompleted throws
     * ClassCastException.
     */
    public final Object obj;

    public CompletionHandlerAdapter(int i, Object obj) {
        this.id = i;
        this.obj = obj;
    }

    @Override
    public final void onCompleted(Throwable th) {
        switch (this.id) {
            case 0:
                ((DisposableHandle) this.obj).dispose();
                return;
            case 1:
                ((Function1) this.obj).invoke(th);
                return;
            case 2:
                // A FailedResult state becomes a failure carrying its cause; any other state value
                // is passed on as the success value.
                Object r = getJob().getState();
                ResumableContinuation continuation = (ResumableContinuation) this.obj;
                if (r instanceof FailedResult) {
                    continuation.resumeWith(ChangedFlags.createFailure(((FailedResult) r).cause));
                    return;
                } else {
                    continuation.resumeWith(ModifierComposer.createSuccess(r));
                    return;
                }
            default:
                ((Continuation) this.obj).resumeWith(Unit2.INSTANCE);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj2) {
        Throwable th = (Throwable) obj2;
        Unit2 unit = Unit2.INSTANCE;
        switch (this.id) {
            case 0:
                onCompleted(th);
                return unit;
            case 1:
                onCompleted(th);
                return unit;
            case 2:
                onCompleted(th);
                return unit;
            default:
                onCompleted(th);
                return unit;
        }
    }
}
