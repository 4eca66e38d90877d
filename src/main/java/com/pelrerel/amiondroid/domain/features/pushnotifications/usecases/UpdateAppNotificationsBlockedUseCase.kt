/*
 * Turns the user's "all notifications blocked" choice into an "enabled" flag and sends it to the
 * push-notification repository under the device's current push token. A user must be signed in
 * first; otherwise NotAuthenticatedFailure is returned and nothing is read or sent. If the stored
 * token is blank, the update is skipped but the result is still success.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AllNotificationsBlockedPost
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AllNotificationsEnabledPost
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase

class UpdateAppNotificationsBlockedUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase
) : ParamsUseCase<Unit, UpdateAppNotificationsBlockedUseCase.Params> {
    /**
     * Inverts the single flag, so blocked = true becomes enabled = false and blocked = false
     * becomes enabled = true.
     */
    private fun notificationsBlockedToEnabled(allNotificationsBlocked: AllNotificationsBlockedPost) : AllNotificationsEnabledPost {
        return AllNotificationsEnabledPost(
            allNotificationsBlocked.blocked.not()
        )
    }

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // If the authentication check itself returns an error, getOrDefault turns it into false,
        // so the user is treated as not signed in.
        val isUserAuthenticated = isUserAuthenticatedUseCase.invoke().getOrDefault(false)
        if (isUserAuthenticated.not()) return Either.error(NotAuthenticatedFailure)

        val pnToken = pushNotificationsRepository.getToken()
        // A token that is empty or only whitespace sends nothing, yet the method falls through to
        // success.
        if (pnToken.isBlank().not()) {
            val notificationEnabled = notificationsBlockedToEnabled(params.allNotificationsBlocked)
            pushNotificationsRepository.updateAllNotificationsEnabled(pnToken, notificationEnabled)
        }
        return Unit.success()
    }

    data class Params(
        val allNotificationsBlocked: AllNotificationsBlockedPost
    )

    object NotAuthenticatedFailure : Failure.DataFailure(
        "Push Notifications: all notifications enabled updated, but user not authenticated"
    )
}
