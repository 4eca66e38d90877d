package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.google.firebase.FirebaseApp
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import org.koin.core.annotation.Factory

@Factory
class DeleteFirebaseInstanceUseCase(
    private val firebaseApp: FirebaseApp
) : SynchronousUseCase<Unit> {

    // Push Notification Provider Service Firebase - Delete
    override fun run(): Either<Failure, Unit> {
        // compareAndSet lets only the first call do the deletion; repeated calls skip the body and
        // still return success.
        if (firebaseApp.isDeleted.compareAndSet(false, true)) {
            // The instance map is shared, so removal happens under the shared lock. Listeners are
            // notified outside the lock.
            synchronized(lock = FirebaseApp.lock) {
                FirebaseApp.instances.remove(firebaseApp.name)
            }
            for (listener in firebaseApp.lifecycleListeners) {
                listener.onDeleted(firebaseApp.name, firebaseApp.options)
            }
        }
        return Unit.success()
    }
}
