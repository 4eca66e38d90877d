/*
 * Registers this device's push notification token with the repository, and also sends the
 * previously stored token when there is one so that it can be replaced. run reads the stored token
 * and the user agent, then builds a SubscriptionPost that carries the sandbox flag. It then takes
 * one of three paths: first subscription, no change, or replacement. An unchanged token produces
 * NoUpdateFailure, and no repository call is made.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionPost
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase

import org.koin.core.annotation.Factory

@Factory
class SubscribePNTokenUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val getHeaderUserAgentUseCase: GetHeaderUserAgentUseCase,
    private val isProductionEnvironmentUseCase: IsProductionEnvironmentUseCase,
    private val isDevUseCase: IsDevUseCase,
) : ParamsUseCase<Unit, SubscribePNTokenUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        val oldToken = pushNotificationsRepository.getToken()
        val userAgent = getHeaderUserAgentUseCase().getOrThrow()
        // Sandbox subscription unless this is a non-dev build running against the production environment.
        val isDevNonProdEnvPushNotification =
            !(!isDevUseCase().getOrDefault(
                false,
            ) && isProductionEnvironmentUseCase().getOrDefault(true))

        // Failed lookups fall back to isDev false and production true, which gives
        // useDeveloperModel false; for example, isDev true gives true whatever the environment is.
        val subscription = SubscriptionPost(
            userAgent = userAgent,
            useDeveloperModel = isDevNonProdEnvPushNotification,
        )
        val newToken = params.newToken
        when {
            // This check comes before the equality check, so an empty stored token still leads to
            // a subscription even when the new token is also empty.
            oldToken.isEmpty() ->
                pushNotificationsRepository.subscribe(
                    subscription.copy(newToken = newToken),
                )

            // For the same non-empty token, nothing is sent and the caller gets NoUpdateFailure
            // holding both values.
            newToken == oldToken ->
                return Either.error(NoUpdateFailure(newToken, oldToken))

            else ->
                pushNotificationsRepository.subscribe(
                    subscription.copy(newToken = newToken, oldToken = oldToken),
                )
        }
        return Unit.success()
    }

    data class Params(val newToken: String)
    data class NoUpdateFailure(val newToken: String, val oldToken: String) :
        Failure.DataFailure("No update made to tokens: \n newToken: $newToken \n oldToken: $oldToken")
}
