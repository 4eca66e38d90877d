package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.GetPushNotificationsCategoriesUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SaveNotificationsCategoriesIdsUseCase
import o.bm3
import o.cc4

/**
 * Builds the push-notification categories use case from the scope. It also needs the save use
 * case, so SaveNotificationsCategoriesIdsFactory must be registered too or the lookup here fails.
 */
internal object GetPushNotificationsCategoriesFactory : (cc4, bm3) -> GetPushNotificationsCategoriesUseCase {
    /**
     * Each dependency is fetched by class with no qualifier or parameters, so the value passed as
     * parametersHolder is ignored.
     */
    override fun invoke(scope: cc4, parametersHolder: bm3) = GetPushNotificationsCategoriesUseCase(
        pushNotificationsRepository = scope.a(null, PushNotificationsRepository::class, null) as PushNotificationsRepository,
        saveNotificationsCategoriesIdsUseCase = scope.a(null, SaveNotificationsCategoriesIdsUseCase::class, null) as SaveNotificationsCategoriesIdsUseCase
    )
}
