/*
 * Turns the blocked-state extras of a notification broadcast Bundle into domain posts. It returns
 * null whenever a required key is missing, so callers can skip the update.
 */
package com.pelrerel.amiondroid.presentation.features.pushnotifications.channels

import android.annotation.SuppressLint
import android.app.NotificationManager.EXTRA_BLOCKED_STATE
import android.app.NotificationManager.EXTRA_NOTIFICATION_CHANNEL_ID
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AllNotificationsBlockedPost
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelBlockedPost

@StabilityInferred(parameters = 0)
class BundleToNotificationBlockedHelper {

    @SuppressLint("InlinedApi")
    fun mapToAllNotificationsBlocked(bundle: Bundle): AllNotificationsBlockedPost? {
        // Only the key's presence is checked. Its value is then read as a boolean.
        return if (bundle.containsKey(EXTRA_BLOCKED_STATE)) {
            AllNotificationsBlockedPost(bundle.getBoolean(EXTRA_BLOCKED_STATE))
        } else {
            null
        }
    }

    @SuppressLint("InlinedApi")
    fun mapToNotificationChannelBlocked(bundle: Bundle) = if (
        bundle.containsKey(EXTRA_BLOCKED_STATE) &&
        bundle.containsKey(EXTRA_NOTIFICATION_CHANNEL_ID)
    ) {
        // Both keys exist here, but !! still throws if the channel id extra is stored as null or
        // as a non-String value.
        val notificationChannelId = bundle.getString(EXTRA_NOTIFICATION_CHANNEL_ID)!!
        val isBlocked = bundle.getBoolean(EXTRA_BLOCKED_STATE)
        NotificationChannelBlockedPost(notificationChannelId, isBlocked)
    } else {
        null
    }
}
