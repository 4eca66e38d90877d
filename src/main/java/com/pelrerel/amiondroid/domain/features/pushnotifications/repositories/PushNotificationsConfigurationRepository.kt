/*
 * Declares local storage for the push token and for category ids looked up by name.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.repositories

import com.pelrerel.amiondroid.domain.features.pushnotifications.entities.NotificationCategoryPreferenceDataModel

interface PushNotificationsConfigurationRepository {
    /**
     * Callers must handle null for a name without a stored id.
     */
    suspend fun getIdForCategoryName(name: String): String?
    suspend fun getToken(): String
    suspend fun saveCategoriesIds(categoryDataModels: List<NotificationCategoryPreferenceDataModel>)
    suspend fun saveToken(token: String)
}
