/*
 * Stores a newly issued push token and subscribes it through SubscribePNTokenUseCase only when no
 * user is authenticated. The method reports success whatever the subscription call returns.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase

class UpdateTokenUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val subscribePNTokenUseCase: SubscribePNTokenUseCase,
    private val isUserAuthenticatedUseCase: IsUserAuthenticatedUseCase
) : ParamsUseCase<Unit, UpdateTokenUseCase.Params> {
    data class Params(val newToken: String)

    override suspend fun run(params: Params): Either<Failure, Unit> {
        /**
         * The token is saved before the authentication check, so it is stored whether or not a
         * user is signed in.
         */
        pushNotificationsRepository.saveToken(params.newToken)
        /**
         * An error from the check defaults to false, so the subscription branch also runs in that
         * case.
         */
        val isUserAuthenticated = isUserAuthenticatedUseCase.invoke().getOrDefault(false)
        // Only subscribe the new token here when no user is signed in
        if (isUserAuthenticated.not()) {
            // The Either returned here is discarded, so a failed subscription does not change this
            // method's success result.
            subscribePNTokenUseCase.invoke(SubscribePNTokenUseCase.Params(
                params.newToken,
                true
            ))
        }
        return Unit.success()
    }
}
