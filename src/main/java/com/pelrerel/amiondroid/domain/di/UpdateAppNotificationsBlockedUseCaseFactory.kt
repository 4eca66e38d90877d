package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateAppNotificationsBlockedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object UpdateAppNotificationsBlockedUseCaseFactory : Function2<cc4, bm3, UpdateAppNotificationsBlockedUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): UpdateAppNotificationsBlockedUseCase {
        // Resolves the push notifications repository and the authentication check from the scope
        // by class only; the bm3 parameters are never read.
        return UpdateAppNotificationsBlockedUseCase(
            scope.a(null, PushNotificationsRepository::class, null),
            scope.a(null, IsUserAuthenticatedUseCase::class, null)
        )
    }
}
