/*
 * Reads and saves push-notification settings, the device token and the category ids looked up by
 * name, by delegating each suspend call to the injected PushNotificationConfigurationPrefs store.
 * Koin's @Single keeps one shared instance.
 */
package com.pelrerel.amiondroid.repositories.features.pushnotifications

import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel
import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsConfigurationRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.sources.PushNotificationConfigurationPrefs
import org.koin.core.annotation.Single

@Single
class PushNotificationsConfigurationRepositoryImpl(
  private val pushNotificationConfigurationPrefs: PushNotificationConfigurationPrefs
) :
  PushNotificationsConfigurationRepository {
  /**
   * The result is nullable and is passed through unchanged, so callers must handle a name that has
   * no stored id.
   */
  override suspend fun getIdForCategoryName(name: String): String? {
    return pushNotificationConfigurationPrefs.getIdForCategoryName(name)
  }

  override suspend fun getToken(): String {
    return pushNotificationConfigurationPrefs.getToken()
  }

  override suspend fun saveCategoriesIds(
    categoryDataModels: List<NotificationCategoryPreferenceDataModel>
  ) {
    return pushNotificationConfigurationPrefs.saveCategoriesIds(categoryDataModels)
  }

  override suspend fun saveToken(token: String) {
    return pushNotificationConfigurationPrefs.saveToken(token)
  }
}
