/*
 * Declares the remote operations for push notifications: reading category preferences, subscribing
 * and unsubscribing, updating app-wide and per-channel switches, and reporting that a single
 * notification was received or opened.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.repositories

import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AppNotificationsUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.OpenWithAction
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionPost

interface PushNotificationsApiRepository {
    suspend fun getCategories(token: String): List<NotificationCategoryPreferenceDataModel>
    suspend fun subscribe(subscription: SubscriptionPost)
    suspend fun unsubscribe(token: String)
    /**
     * The app-wide setting travels as one model, while the channel updates below go as a list, so
     * several channels can change in one call.
     */
    suspend fun updateAppNotifications(token: String, allNotificationsEnabled: AppNotificationsUpdateDataModel)
    suspend fun updateNotificationChannels(token: String, notificationsChannelEnabled: List<NotificationChannelUpdateDataModel>)
    suspend fun trackPushNotificationReceived(uuid: String)
    suspend fun trackPushNotificationOpenWith(uuid: String, openWith: OpenWithAction)
}
