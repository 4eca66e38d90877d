/*
 * A continuation for the mutex's tryLock that holds the result, the resume label and waiter state
 * between suspensions.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class LockContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public LockWaiter waiter;
    public boolean waiterFlag;
    public final SemaphoreMutex mutex;

    public LockContinuation(SemaphoreMutex mutex, Continuation $completion) {
        super($completion);
        this.mutex = mutex;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label flags this call to tryLock as a resume with a result, not a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return this.mutex.tryLock(null, this);
    }
}
