/*
 * Future whose result is set from outside through complete, setException or setFuture. Each setter
 * atomically swaps the shared state from null, meaning pending, to a value, failure or listener,
 * so only the first setter wins and later ones return false; a successful direct set wakes waiters
 * through notifyCompletion.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class SettableResultFuture extends AtomicOwner {
    public final boolean complete(Object obj) {
        Object obj2;
        // Null results are stored as the NULL_VALUE sentinel so a null state keeps meaning not yet
        // set.
        if (obj == null) {
            obj2 = AtomicOwner.NULL_VALUE;
        } else {
            obj2 = obj;
        }
        if (AtomicOwner.ATOMIC_HELPER.compareAndSetState(this, null, obj2)) {
            AtomicOwner.notifyCompletion(this);
            return true;
        }
        return false;
    }

    public final boolean setException(Throwable th) {
        // requireNonNull makes a null throwable fail with NullPointerException before any state
        // change.
        Failure2 failure2 = new Failure2(Objects.requireNonNull(th));
        if (AtomicOwner.ATOMIC_HELPER.compareAndSetState(this, null, failure2)) {
            AtomicOwner.notifyCompletion(this);
            return true;
        }
        return false;
    }

    public final boolean setFuture(ListenableFuture listenableFuture) {
        listenableFuture.getClass();
        Object obj = this.value;
        if (obj == null) {
            if (listenableFuture.isDone()) {
                Object e = AtomicOwner.getFutureValue(listenableFuture);
                if (!AtomicOwner.ATOMIC_HELPER.compareAndSetState(this, null, e)) {
                    return false;
                }
                AtomicOwner.notifyCompletion(this);
                return true;
            }
            // Otherwise the listener itself becomes the state until the source completes, so later
            // compare-and-set calls from null fail.
            SetFutureListener listener = new SetFutureListener(this, listenableFuture);
            if (AtomicOwner.ATOMIC_HELPER.compareAndSetState(this, null, listener)) {
                try {
                    listenableFuture.addListener(listener, SameThreadExecutor.INSTANCE);
                } catch (Throwable th) {
                    Failure2 failure2;
                    try {
                        failure2 = new Failure2(th);
                    } catch (Throwable ignored) {
                        failure2 = Failure2.EMPTY;
                    }
                    // If registering throws, the state becomes a failure only if it still holds
                    // this listener; true is returned either way.
                    AtomicOwner.ATOMIC_HELPER.compareAndSetState(this, listener, failure2);
                }
                return true;
            }
            obj = this.value;
        }
        // When this future was already cancelled, the cancellation and its interrupt flag are
        // passed on to the source.
        if (obj instanceof CancellationState) {
            listenableFuture.cancel(((CancellationState) obj).interrupted);
        }
        return false;
    }
}
