/*
 * Turns a platform cancellation signal into cancellation of a stored target; onCancel uses the
 * kind fixed at construction to choose how the target is cast and cancelled.
 */
package app.core;

import android.os.CancellationSignal;

import kotlinx.coroutines.Job;

public final class CancellationListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancellationListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                DefinitionFactories.checkNotNull(this.target);
                throw null;
            // Cancels the held continuation normally, then immediately, with the same reason; the
            // field is read again before the second call, and a missing holder or continuation is
            // skipped.
            case 1:
                ContinuationHolder continuationHolder = (ContinuationHolder) this.target;
                if (continuationHolder != null) {
                    CancellableContinuation2 cancellableContinuation2 = continuationHolder.continuation;
                    if (cancellableContinuation2 != null) {
                        cancellableContinuation2.cancel(CancelReason.INSTANCE);
                    }
                    CancellableContinuation2 cancellableContinuation22 = continuationHolder.continuation;
                    if (cancellableContinuation22 != null) {
                        cancellableContinuation22.cancelImmediately(CancelReason.INSTANCE);
                    }
                }
                return;
            // Any other kind treats the target as a Job, and the null cause lets the job use its
            // default cancellation exception.
            default:
                ((Job) this.target).cancel(null);
                return;
        }
    }
}
