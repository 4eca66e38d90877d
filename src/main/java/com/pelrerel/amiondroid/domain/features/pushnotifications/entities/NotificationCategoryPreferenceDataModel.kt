/*
 * Groups a list of notification categories under one group name.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class NotificationCategoryPreferenceDataModel(
    val group: String,
    val categories: List<NotificationCategoryDataModel>
)
