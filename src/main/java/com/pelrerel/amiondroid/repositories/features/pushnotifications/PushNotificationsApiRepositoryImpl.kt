/*
 * Sends push-notification server operations to the injected PushNotificationApiSource, passing
 * each call's arguments and results through unchanged. Preference and subscription calls are keyed
 * by the device token, and tracking calls are keyed by a notification uuid. Koin's @Factory gives
 * each injection point a fresh instance, which holds no state beyond the source.
 */
package com.pelrerel.amiondroid.repositories.features.pushnotifications

import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.AppNotificationsUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationChannelUpdateDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.OpenWithAction
import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.SubscriptionPost
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsApiRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationApiSource
import org.koin.core.annotation.Factory

@Factory
class PushNotificationsApiRepositoryImpl(
  private val pushNotificationsApiSource: PushNotificationApiSource
) : PushNotificationsApiRepository {
  /**
   * The list comes back exactly as the source returns it, so an empty list passes through as
   * empty.
   */
  override suspend fun getCategories(token: String): List<NotificationCategoryPreferenceDataModel> =
    pushNotificationsApiSource.getPushNotificationCategories(token)

  /**
   * The block body drops whatever the source call returns, so callers get Unit; exceptions thrown
   * by the source still reach the caller.
   */
  override suspend fun subscribe(subscription: SubscriptionPost) {
    pushNotificationsApiSource.pnaSubscribe(subscription)
  }

  override suspend fun unsubscribe(token: String) =
    pushNotificationsApiSource.pnaUnsubscribe(token)

  override suspend fun updateNotificationChannels(
    token: String,
    notificationsChannelEnabled: List<NotificationChannelUpdateDataModel>
  ) = pushNotificationsApiSource.updateNotificationChannels(token, notificationsChannelEnabled)

  override suspend fun updateAppNotifications(
    token: String,
    allNotificationsEnabled: AppNotificationsUpdateDataModel
  ) = pushNotificationsApiSource.updateAppNotifications(token, allNotificationsEnabled)

  /**
   * Uses the notification's uuid, not the device token that the preference calls above take.
   */
  override suspend fun trackPushNotificationOpenWith(
    uuid: String,
    openWith: OpenWithAction
  ) = pushNotificationsApiSource.trackPushNotificationOpenWith(uuid, openWith)

  override suspend fun trackPushNotificationReceived(uuid: String) =
    pushNotificationsApiSource.trackPushNotificationReceived(uuid)
}
