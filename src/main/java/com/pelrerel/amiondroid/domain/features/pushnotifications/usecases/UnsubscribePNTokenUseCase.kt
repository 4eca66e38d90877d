/*
 * Unregisters the stored push-notification token through PushNotificationsRepository and clears
 * it, reporting success whether or not a token was present.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import org.koin.core.annotation.Factory

@Factory
class UnsubscribePNTokenUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository
) : BaseUseCase<Unit> {

    override suspend fun run(): Either<Failure, Unit> {
        val pnToken = pushNotificationsRepository.getToken()
        if (pnToken.isNotEmpty()) {
            pushNotificationsRepository.unsubscribe(pnToken)
            // Clearing the token after unsubscribing means a second run finds it empty and skips
            // the unsubscribe call.
            pushNotificationsRepository.saveToken("")
        }
        return Unit.success()
    }

}
