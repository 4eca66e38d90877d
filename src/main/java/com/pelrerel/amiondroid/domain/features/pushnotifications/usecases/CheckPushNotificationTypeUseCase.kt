/*
 * Classifies an incoming push notification as SILENT or UI after reporting its receipt, and
 * returns either the type or a MissingRequiredFields failure in an Either.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.PushNotificationDataModel
import org.koin.core.annotation.Factory

@Factory
class CheckPushNotificationTypeUseCase(
    private val trackPushNotificationReceivedUseCase: TrackPushNotificationReceivedUseCase
) : ParamsUseCase<CheckPushNotificationTypeUseCase.PushNotificationType, CheckPushNotificationTypeUseCase.Params> {

    enum class PushNotificationType { UI, SILENT }

    /**
     * A single shared failure object, returned when neither field check passes, so callers can
     * compare it by identity.
     */
    object MissingRequiredFields :
        Failure.DataFailure("Push Notifications: Missing required fields")

    data class Params(
        val pushNotification: PushNotificationDataModel
    )

    override suspend fun run(params: Params): Either<Failure, PushNotificationType> {
        val pushNotification = params.pushNotification

        // Track push notification received
        trackPushNotificationReceivedUseCase(
            params = TrackPushNotificationReceivedUseCase.Params(
                pushNotification.data.uuid
            )
        )

        /**
         * Silent is checked first, so a notification carrying both field sets counts as SILENT.
         * Receipt was already tracked above and its result is not checked, even for notifications
         * that end in the failure branch.
         */
        return when {
            pushNotification.validateSilentNotificationFieldsPresent() -> Either.success(PushNotificationType.SILENT)
            pushNotification.validateUINotificationFieldsPresent() -> Either.success(PushNotificationType.UI)
            else -> Either.Error(MissingRequiredFields)
        }
    }
}
