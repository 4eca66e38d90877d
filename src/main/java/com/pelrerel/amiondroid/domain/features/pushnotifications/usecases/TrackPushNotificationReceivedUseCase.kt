/*
 * Reports to the push notifications API that a notification with the given uuid was received,
 * after rejecting an empty or whitespace-only uuid with EmptyUuid.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsApiRepository

import org.koin.core.annotation.Factory

@Factory
class TrackPushNotificationReceivedUseCase(
    private val pushNotificationsApiRepository: PushNotificationsApiRepository,
) : ParamsUseCase<Unit, TrackPushNotificationReceivedUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // isBlank also catches whitespace-only values; for example, "  " returns EmptyUuid and
        // nothing is sent to the API.
        if (params.uuid.isBlank()) return Either.error(EmptyUuid)
        pushNotificationsApiRepository.trackPushNotificationReceived(params.uuid)
        return Unit.success()
    }

    data class Params(val uuid: String)

    object EmptyUuid : Failure.DataFailure("Uuid cannot be empty")
}
