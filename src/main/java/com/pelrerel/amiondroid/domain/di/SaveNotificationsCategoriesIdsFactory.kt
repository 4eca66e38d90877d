package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.SaveNotificationsCategoriesIdsUseCase
import o.bm3
import o.cc4

/**
 * Depends only on the push repository. GetPushNotificationsCategoriesFactory resolves this use
 * case, so it must stay registered.
 */
internal object SaveNotificationsCategoriesIdsFactory : (cc4, bm3) -> SaveNotificationsCategoriesIdsUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = SaveNotificationsCategoriesIdsUseCase(
        pushNotificationsRepository = scope.a(null, PushNotificationsRepository::class, null) as PushNotificationsRepository
    )
}
