/*
 * Records that the user tapped a push notification and then also records it as received, with both
 * records keyed by the uuid from the notification's data. The tap goes through
 * PushNotificationsRepository with OpenWithAction.TAP. The receipt is handed to
 * TrackPushNotificationReceivedUseCase, which rejects a blank uuid.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.OpenWithAction
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.PushNotificationDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository

import org.koin.core.annotation.Factory

@Factory
class TrackPushNotificationActionTapUseCase(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val trackPushNotificationReceivedUseCase: TrackPushNotificationReceivedUseCase,
) : ParamsUseCase<Unit, TrackPushNotificationActionTapUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        pushNotificationsRepository.trackPushNotificationOpenWith(
            uuid = params.pushNotificationDataModelData.uuid,
            openWith = OpenWithAction.TAP,
        )
        // run returns success whatever this call yields, including EmptyUuid when the uuid is
        // blank.
        trackPushNotificationReceivedUseCase(
            params = TrackPushNotificationReceivedUseCase.Params(params.pushNotificationDataModelData.uuid),
        )
        return Unit.success()
    }

    data class Params(val pushNotificationDataModelData: PushNotificationDataModel.Data)
}
