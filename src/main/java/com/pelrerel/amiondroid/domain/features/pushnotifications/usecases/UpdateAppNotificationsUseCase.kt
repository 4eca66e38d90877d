/*
 * Sends app-level notification settings for the current push token to the repository, but only for
 * an authenticated user. The run first checks authentication through IsAuthenticatedUseCase, then
 * reads the stored token and passes it with the update model to updateAppNotifications. With no
 * usable token it does nothing and still returns success.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AppNotificationsUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase
import org.koin.core.annotation.Factory

@Factory
class UpdateAppNotificationsUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase
) : ParamsUseCase<Unit, UpdateAppNotificationsUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // getOrDefault turns an error from the authentication check into false, so both an error
        // and an unauthenticated user return NotAuthenticatedFailure.
        if (isAuthenticatedUseCase().getOrDefault(false).not()) {
            return Either.error(NotAuthenticatedFailure)
        }

        val pnToken = pushNotificationsRepository.getToken()
        // A blank token, such as the empty string saved after unsubscribing, skips the update
        // without any failure.
        if (pnToken.isNotBlank()) {
            pushNotificationsRepository.updateAppNotifications(pnToken, params.appNotificationsUpdateDataModel)
        }
        return Unit.success()
    }

    data class Params(
        val appNotificationsUpdateDataModel: AppNotificationsUpdateDataModel
    )

    object NotAuthenticatedFailure : Failure.DataFailure("Push Notifications: all notifications enabled updated, but user not authenticated")

}
