/*
 * Pairs a notification channel id with whether it is enabled.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class NotificationChannelUpdateDataModel(
    val id: String,
    val enabled: Boolean
)
