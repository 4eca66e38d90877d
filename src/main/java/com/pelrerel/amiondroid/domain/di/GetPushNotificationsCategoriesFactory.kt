/*
 * Builds a GetPushNotificationsCategoriesUseCase from the push notifications repository and the
 * SaveNotificationsCategoriesIdsUseCase, both resolved from the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SaveNotificationsCategoriesIdsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPushNotificationsCategoriesFactory : (Scope, ParametersHolder) -> GetPushNotificationsCategoriesUseCase {
    /**
     * If the save use case is registered through SaveNotificationsCategoriesIdsFactory, resolving
     * it also takes a PushNotificationsRepository from the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetPushNotificationsCategoriesUseCase(
        pushNotificationsRepository = scope.get<PushNotificationsRepository>(),
        saveNotificationsCategoriesIdsUseCase = scope.get<SaveNotificationsCategoriesIdsUseCase>()
    )
}
