/*
 * A one-argument callback that releases a MutexLock on behalf of a waiter's lockOwner and returns
 * Unit. Kind 0 only unlocks. Any other kind first stores the waiter's lockOwner into the mutex's
 * owner field through the atomic updater, and then unlocks.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class MutexUnlockHandler extends LambdaBase implements Function1 {
    public final int kind;
    public final MutexLock mutex;
    public final LockWaiter owner;

    public MutexUnlockHandler(final MutexLock mutex, final LockWaiter owner, int kind) {
        super(1);
        this.kind = kind;
        this.mutex = mutex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        final Throwable cause = (Throwable) p0;
        switch (this.kind) {
            case 0:
                this.mutex.unlock(this.owner.lockOwner);
                break;

            default:
                // The owner field is written before unlock, so unlock runs after the mutex's owner
                // is set to this waiter's lockOwner.
                MutexLock.ownerUpdater.set(this.mutex, this.owner.lockOwner);
                this.mutex.unlock(this.owner.lockOwner);
                break;
        }
        return Unit2.INSTANCE;
    }
}
