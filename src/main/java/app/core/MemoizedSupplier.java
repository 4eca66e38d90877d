/*
 * Caches the first result of a MessageSupplier, or the RuntimeException it threw, so later get
 * calls return or rethrow it without calling the supplier again.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

public final class MemoizedSupplier implements Supplier {
    public static final Object UNINITIALIZED = new Object();
    public final Supplier initializer;
    public final ReentrantLock lock = new ReentrantLock();
    public volatile Object value = UNINITIALIZED;

    public MemoizedSupplier(MessageSupplier messageSupplier) {
        this.initializer = messageSupplier;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // This is the unlocked fast path; the second check under the lock keeps two threads that
        // both saw UNINITIALIZED from each running the initializer.
        if (this.value == UNINITIALIZED) {
            this.lock.lock();
            try {
                if (this.value == UNINITIALIZED) {
                    this.value = this.initializer.get();
                }
            } catch (RuntimeException e) {
                // A failure is stored as well, so each later call rethrows the same exception;
                // other throwables such as Errors leave the sentinel in place, and the next call
                // retries.
                this.value = new ExceptionHolder(e);
            } finally {
                this.lock.unlock();
            }
        }
        Object obj = this.value;
        if (obj instanceof ExceptionHolder) {
            throw ((ExceptionHolder) obj).exception;
        }
        return obj;
    }
}
