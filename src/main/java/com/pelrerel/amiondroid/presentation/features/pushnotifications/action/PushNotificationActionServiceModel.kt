/*
 * Tracks taps on push-notification actions. An incoming intent is checked as a push-notification
 * intent, and its mapped data goes to the tracking use case. Errors are only logged.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.action

import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.TrackPushNotificationActionTapUseCase
import com.pelrerel.amiondroid.domain.utils.isPushNotificationIntent
import com.pelrerel.amiondroid.domain.utils.mapToPushNotificationData
import com.pelrerel.amiondroid.presentation.bases.BaseServiceModel

import kotlinx.coroutines.Job

import timber.log.Timber

@StabilityInferred(parameters = 0)
class PushNotificationActionServiceModel(
    private val trackPushNotificationActionTapUseCase: TrackPushNotificationActionTapUseCase
) : BaseServiceModel() {

    /**
     * Returns the launched Job, which the caller can wait on or cancel. Returns null when the
     * intent is not a push-notification intent, and then nothing is started.
     */
    fun handlePushNotificationAction(intent: Intent): Job? {
        return if (intent.isPushNotificationIntent()) {
            launchUseCase(
                trackPushNotificationActionTapUseCase,
                TrackPushNotificationActionTapUseCase.Params(intent.mapToPushNotificationData())
            )
        } else {
            null
        }
    }

    /**
     * Logs the failure message without calling the base onError.
     */
    override fun <F : Failure> onError(failure: F) {
        Timber.e("PushNotificationActionViewModel Error: ${failure.message}")
    }
}
