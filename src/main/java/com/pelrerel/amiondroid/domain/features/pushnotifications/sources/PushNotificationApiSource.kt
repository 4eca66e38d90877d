/*
 * Declares the network calls behind push notifications, from category fetching and subscription
 * through preference updates to receipt and open tracking.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.sources

import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AppNotificationsUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.OpenWithAction
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionPost

interface PushNotificationApiSource {
    suspend fun getPushNotificationCategories(token: String): List<NotificationCategoryPreferenceDataModel>
    /**
     * Unlike the repository's subscribe, this returns the subscription model or null, so the
     * caller decides what a null response means.
     */
    suspend fun pnaSubscribe(subscription: SubscriptionPost): SubscriptionDataModel?
    suspend fun pnaUnsubscribe(token: String)
    suspend fun updateAppNotifications(token: String, appNotificationsUpdate: AppNotificationsUpdateDataModel)
    suspend fun updateNotificationChannels(token: String, notificationChannelUpdates: List<NotificationChannelUpdateDataModel>)
    /**
     * The tracking calls take the notification's uuid rather than a token, so they identify one
     * notification instead of a subscription.
     */
    suspend fun trackPushNotificationReceived(uuid: String)
    suspend fun trackPushNotificationOpenWith(uuid: String, openWith: OpenWithAction)
}
