/*
 * Saves the ids of the given notification categories through the repository.
 * GetPushNotificationsCategoriesUseCase calls it after it fetches the categories.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import org.koin.core.annotation.Factory

@Factory
internal class SaveNotificationsCategoriesIdsUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
) : ParamsUseCase<Unit, SaveNotificationsCategoriesIdsUseCase.Params> {
    data class Params(
        val categoryDataModels: List<NotificationCategoryPreferenceDataModel>,
    )

    override suspend fun run(params: Params): Either<Failure, Unit> {
        pushNotificationsRepository.saveCategoriesIds(
            categoryDataModels = params.categoryDataModels,
        )
        /**
         * Success is returned as soon as saveCategoriesIds returns. This method has no
         * Either.Error path of its own, so the caller sees something other than Unit.success()
         * only if an exception is thrown.
         */
        return Unit.success()
    }
}
