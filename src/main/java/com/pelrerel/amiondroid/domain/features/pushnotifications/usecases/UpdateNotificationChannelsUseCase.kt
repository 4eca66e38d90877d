/*
 * Pushes per-channel notification enabled flags for the current push token to the repository, only
 * for an authenticated user. After the authentication check and a token lookup, each incoming
 * channel's id is replaced by the id that the repository maps to that category name. The
 * translated list is then sent with the token in a single updateNotificationChannels call.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase
import org.koin.core.annotation.Factory

@Factory
class UpdateNotificationChannelsUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase
) : ParamsUseCase<Unit, UpdateNotificationChannelsUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // As in the app-notifications case, an error from the authentication check is treated as
        // not authenticated.
        if (isAuthenticatedUseCase().getOrDefault(false).not()) {
            return Either.error(NotAuthenticatedFailure)
        }

        val pnToken = pushNotificationsRepository.getToken()
        // A blank token means no device is registered, so the run returns success without touching
        // the channels.
        if (pnToken.isBlank()) {
            return Unit.success()
        }

        val updatedChannels = params.channels.map {
            // Each incoming id is read as a category name. A name the repository has no id for
            // makes !! throw a NullPointerException out of run instead of returning a Failure. The
            // enabled flag is carried over unchanged.
            it.copy(id = pushNotificationsRepository.getIdForCategoryName(it.id)!!, enabled = it.enabled)
        }

        pushNotificationsRepository.updateNotificationChannels(pnToken, updatedChannels)
        return Unit.success()
    }

    data class Params(
        val channels: List<NotificationChannelUpdateDataModel>
    )

    object NotAuthenticatedFailure : Failure.DataFailure("Push Notifications: notification enabled updated, but user not authenticated")
}
