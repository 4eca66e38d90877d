/*
 * Reads the token from PushNotificationsRepository inside a suspending use case and wraps it as a
 * success.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import org.koin.core.annotation.Factory

@Factory
class GetLastFirebaseTokenUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
) : BaseUseCase<String> {
    /**
     * Success is returned whenever getToken returns a value, and no Failure branch is built here.
     */
    override suspend fun run() = Either.success(pushNotificationsRepository.getToken())
}
