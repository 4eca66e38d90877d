/*
 * Registers a new push token through SubscribePNTokenUseCase and, when that succeeds, stores the
 * token locally and records the refresh time in DebugDrawerPrefs. The authentication check runs
 * first and stops the flow before any subscribe call. The local save and the timestamp depend on a
 * successful subscribe, and callers get the subscribe result back unchanged.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.session.usecases.IsAuthenticatedUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.annotation.Single

@Single
internal class RegisterTokenUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val subscribePNTokenUseCase: SubscribePNTokenUseCase,
    private val isAuthenticatedUseCase: IsAuthenticatedUseCase,
    private val debugDrawerPrefs: DebugDrawerPrefs,
    private val dateTimeHelper: DateTimeHelper,
) : ParamsUseCase<Unit, RegisterTokenUseCase.Params> {
    /**
     * Returned when the user is not authenticated, before any subscribe, save or timestamp.
     */
    object NotAuthenticated : Failure.DataFailure("Push Notifications: Not authenticated, no update or save!")

    data class Params(val newToken: String)

    override suspend fun run(params: Params): Either<Failure, Unit> {
        /**
         * If the authentication check itself fails, getOrDefault falls back to false, so that case
         * is treated like being logged out and returns NotAuthenticated.
         */
        val isAuthenticated = isAuthenticatedUseCase().getOrDefault(false)
        if (!isAuthenticated) {
            return Either.error(NotAuthenticated)
        }

        // Subscribe the new token before storing it locally
        val updateTokenResult = subscribePNTokenUseCase(SubscribePNTokenUseCase.Params(params.newToken))

        if (updateTokenResult.isSuccess()) {
            updateTokenResult.getOrThrow()
            pushNotificationsRepository.saveToken(params.newToken)
            debugDrawerPrefs.setLastFirebaseTokenRefreshDate(dateTimeHelper.getNow())
            Unit.success()
        }

        /**
         * A failed subscribe is returned as is, so the stored token and the refresh date keep
         * their earlier values.
         */
        return updateTokenResult
    }
}
