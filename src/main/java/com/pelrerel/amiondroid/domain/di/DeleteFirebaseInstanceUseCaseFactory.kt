package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase
import com.google.firebase.FirebaseApp
import o.bm3
import o.cc4

/**
 * Wraps the FirebaseApp resolved from scope; FirebaseApp must be registered in the graph or this
 * lookup fails.
 */
internal object DeleteFirebaseInstanceUseCaseFactory : Function2<cc4, bm3, DeleteFirebaseInstanceUseCase> {
    override fun invoke(scope: cc4, it: bm3): DeleteFirebaseInstanceUseCase =
        DeleteFirebaseInstanceUseCase(
            scope.a(null, FirebaseApp::class, null) as FirebaseApp
        )
}
