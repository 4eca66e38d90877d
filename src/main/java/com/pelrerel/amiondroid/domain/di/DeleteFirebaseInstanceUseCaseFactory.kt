/*
 * Gives Koin a DeleteFirebaseInstanceUseCase built over the FirebaseApp resolved from the same
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.DeleteFirebaseInstanceUseCase
import com.google.firebase.FirebaseApp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteFirebaseInstanceUseCaseFactory : Function2<Scope, ParametersHolder, DeleteFirebaseInstanceUseCase> {
    /**
     * A FirebaseApp definition must be registered with Koin, or this lookup fails and no use case
     * is created.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): DeleteFirebaseInstanceUseCase =
        DeleteFirebaseInstanceUseCase(
            scope.get<FirebaseApp>()
        )
}
