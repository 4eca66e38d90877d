/*
 * Declares local storage of the push token and of category ids taken from category models.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.sources

import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel

interface PushNotificationConfigurationPrefs {
    /**
     * Null means no id is stored for that name.
     */
    suspend fun getIdForCategoryName(name: String): String?
    suspend fun getToken(): String
    suspend fun saveCategoriesIds(categoryDataModels: List<NotificationCategoryPreferenceDataModel>)
    suspend fun saveToken(token: String)
}
