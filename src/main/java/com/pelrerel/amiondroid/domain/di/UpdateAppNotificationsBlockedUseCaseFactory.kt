package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateAppNotificationsBlockedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateAppNotificationsBlockedUseCaseFactory : Function2<Scope, ParametersHolder, UpdateAppNotificationsBlockedUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateAppNotificationsBlockedUseCase {
        // Resolves the push notifications repository and the authentication check from the scope
        // by class only; the ParametersHolder parameters are never read.
        return UpdateAppNotificationsBlockedUseCase(
            scope.get<PushNotificationsRepository>(),
            scope.get<IsUserAuthenticatedUseCase>()
        )
    }
}
