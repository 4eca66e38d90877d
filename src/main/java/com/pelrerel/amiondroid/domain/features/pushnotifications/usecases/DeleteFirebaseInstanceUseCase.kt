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
        // Deleting twice is harmless: only the first call removes the instance and tells its
        // listeners.
        firebaseApp.delete()
        return Unit.success()
    }
}
