/*
 * Turns the extras of the system's notification block-state broadcasts into domain update models,
 * reading the blocked flag and channel id by their raw key strings. Each mapper returns null when
 * a key it needs is absent, so the caller can skip the update.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.channels

import android.os.Bundle
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AppNotificationsUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelUpdateDataModel
import org.koin.core.annotation.Factory

@Factory
class BundleToNotificationUpdateHelper {
    private val extraBlockedState = "android.app.extra.BLOCKED_STATE" // NotificationManager.EXTRA_BLOCKED_STATE
    private val extraChannelId = "android.app.extra.NOTIFICATION_CHANNEL_ID" // NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID

    fun mapToAppNotificationsUpdateDataModel(bundle: Bundle): AppNotificationsUpdateDataModel? {
        if (bundle.containsKey(extraBlockedState)) {
            // The extra reports blocked rather than enabled, so it is inverted; for example,
            // BLOCKED_STATE true gives enabled false.
            val enabled = !bundle.getBoolean(extraBlockedState)

            return AppNotificationsUpdateDataModel(enabled)
        }

        return null
    }

    fun mapToNotificationChannelUpdateDataModel(bundle: Bundle): NotificationChannelUpdateDataModel? {
        // Both keys must be present, so a channel event without its id yields null instead of a
        // partial model.
        return if (bundle.containsKey(extraBlockedState) && bundle.containsKey(extraChannelId)) {
            NotificationChannelUpdateDataModel(
                bundle.getString(extraChannelId)!!,
                !bundle.getBoolean(extraBlockedState),
            )
        } else {
            null
        }
    }
}
