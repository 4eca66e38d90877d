/*
 * Builds a SaveNotificationsCategoriesIdsUseCase around the PushNotificationsRepository resolved
 * from the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SaveNotificationsCategoriesIdsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveNotificationsCategoriesIdsFactory : (Scope, ParametersHolder) -> SaveNotificationsCategoriesIdsUseCase {
    /**
     * GetPushNotificationsCategoriesFactory asks the scope for this use case, so its definition
     * must be reachable wherever that factory runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SaveNotificationsCategoriesIdsUseCase(
        pushNotificationsRepository = scope.get<PushNotificationsRepository>()
    )
}
