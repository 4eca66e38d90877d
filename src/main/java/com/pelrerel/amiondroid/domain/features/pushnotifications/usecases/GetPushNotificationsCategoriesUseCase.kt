/*
 * Fetches the push notification categories for the stored token and saves their ids before
 * returning them. The token is read from the repository first, and an empty one ends the flow with
 * EmptyTokenFailure. The fetched list goes to SaveNotificationsCategoriesIdsUseCase, and it is
 * returned only when that save result equals Unit.success().
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import org.koin.core.annotation.Factory

@Factory
internal class GetPushNotificationsCategoriesUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val saveNotificationsCategoriesIdsUseCase: SaveNotificationsCategoriesIdsUseCase,
) : BaseUseCase<List<NotificationCategoryPreferenceDataModel>> {
    object EmptyTokenFailure : Failure.DataFailure("Push Notifications: fail to get categories, empty token")
    object SaveNotificationsCategoriesIdsFailure : Failure.DataFailure("Push Notifications: fail to save categories ids")

    override suspend fun run(): Either<Failure, List<NotificationCategoryPreferenceDataModel>> {
        val token = pushNotificationsRepository.getToken()
        /**
         * Returning early here means getCategories is never called with an empty token.
         */
        if (token.isEmpty()) return Either.Error(EmptyTokenFailure)

        val newCategories = pushNotificationsRepository.getCategories(token)
        val result = saveNotificationsCategoriesIdsUseCase(
            params = SaveNotificationsCategoriesIdsUseCase.Params(
                categoryDataModels = newCategories,
            ),
        )
        /**
         * Any other save result becomes SaveNotificationsCategoriesIdsFailure, so the caller does
         * not get the save's own failure and the fetched categories are dropped.
         */
        return if (result == Unit.success()) {
            Either.Success(newCategories)
        } else {
            Either.Error(SaveNotificationsCategoriesIdsFailure)
        }
    }
}
