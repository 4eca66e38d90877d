package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.RegisterTokenUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SubscribePNTokenUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object RegisterTokenUseCaseFactory : Function2<cc4, bm3, RegisterTokenUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): RegisterTokenUseCase {
        // Resolves four collaborators from the scope, each by class alone with null qualifier and
        // null parameters; argument order must match the RegisterTokenUseCase constructor. The bm3
        // parameters are ignored.
        return RegisterTokenUseCase(
            scope.a(null, PushNotificationsRepository::class, null),
            scope.a(null, SubscribePNTokenUseCase::class, null),
            scope.a(null, GetPushNotificationsCategoriesUseCase::class, null),
            scope.a(null, IsUserAuthenticatedUseCase::class, null)
        )
    }
}
