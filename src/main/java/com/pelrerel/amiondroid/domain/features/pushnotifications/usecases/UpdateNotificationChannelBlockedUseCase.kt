/*
 * Sends per-channel enabled flags for the device's push token after checking that a user is signed
 * in. Each blocked entry becomes an enabled entry: its category name is resolved to an id through
 * the repository and its blocked flag is inverted. The whole mapped list then goes to the
 * repository in one update call. An unauthenticated user gets NotAuthenticatedFailure, and a blank
 * token returns success before any lookup.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelBlockedPost
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelEnabledPost
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase

class UpdateNotificationChannelBlockedUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase
) : ParamsUseCase<Unit, UpdateNotificationChannelBlockedUseCase.Params> {
    /**
     * This is suspend because each element calls the repository to resolve its id, giving one
     * lookup per entry in list order; an empty input gives an empty output.
     */
    private suspend fun notificationsBlockedToEnabled(notificationsChannelBlocked: List<NotificationChannelBlockedPost>) : List<NotificationChannelEnabledPost>{
        return notificationsChannelBlocked.map {
            NotificationChannelEnabledPost(
                pushNotificationsRepository.getIdForCategoryName(it.name),
                it.blocked.not()
            )
        }
    }

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // An error from the authentication check counts as not signed in, because of the false
        // default.
        val isUserAuthenticated = isUserAuthenticatedUseCase.invoke().getOrDefault(false)
        if (isUserAuthenticated.not()) return Either.error(NotAuthenticatedFailure)

        val pnToken = pushNotificationsRepository.getToken()
        // Returning here, before the mapping, avoids every id lookup when there is no token to
        // update.
        if (pnToken.isBlank()) return Unit.success()

        val notificationEnabled = notificationsBlockedToEnabled(params.notificationsChannelBlocked)
        // The list is sent as a single call; with an empty Params list, an empty list is still
        // sent.
        pushNotificationsRepository.updateNotificationEnabled(pnToken, notificationEnabled)
        return Unit.success()
    }

    data class Params(
        val notificationsChannelBlocked: List<NotificationChannelBlockedPost>
    )

    object NotAuthenticatedFailure : Failure.DataFailure(
        "Push Notifications: notification enabled updated, but user not authenticated"
    )
}
