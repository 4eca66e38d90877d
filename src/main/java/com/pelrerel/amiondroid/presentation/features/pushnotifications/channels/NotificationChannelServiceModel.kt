/*
 * Reacts to changes in notification blocked state. Each entry point maps the Bundle through
 * BundleToNotificationBlockedHelper and launches the matching update use case only when that
 * yields a post. The app-wide and per-channel paths are independent and share only the base class.
 * Failures that reach onError are only logged.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.channels

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateAppNotificationsBlockedUseCase
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateNotificationChannelBlockedUseCase
import com.pelrerel.amiondroid.presentation.bases.BaseServiceModel

import kotlinx.coroutines.Job

import timber.log.Timber

@StabilityInferred(parameters = 0)
class NotificationChannelServiceModel(
    private val updateNotificationChannelBlockedUseCase: UpdateNotificationChannelBlockedUseCase,
    private val updateAppNotificationsBlockedUseCase: UpdateAppNotificationsBlockedUseCase,
    private val bundleToNotificationBlockedHelper: BundleToNotificationBlockedHelper
) : BaseServiceModel() {

    /**
     * Returns null without launching anything when the bundle lacks the blocked-state extra.
     */
    fun notificationAppBlockStateUpdated(bundle: Bundle): Job? =
        bundleToNotificationBlockedHelper.mapToAllNotificationsBlocked(bundle)?.let {
            launchUseCase(
                updateAppNotificationsBlockedUseCase,
                UpdateAppNotificationsBlockedUseCase.Params(it)
            )
        }

    fun notificationChannelBlockStateUpdated(bundle: Bundle): Job? =
        bundleToNotificationBlockedHelper.mapToNotificationChannelBlocked(bundle)?.let {
            // The use case takes a list of channel posts, so the single mapped post is wrapped in
            // a one-element list.
            launchUseCase(
                updateNotificationChannelBlockedUseCase,
                UpdateNotificationChannelBlockedUseCase.Params(listOf(it))
            )
        }

    override fun <F : Failure> onError(failure: F) {
        Timber.e("NotificationChannelServiceModel Error: ${failure.message}")
    }
}
