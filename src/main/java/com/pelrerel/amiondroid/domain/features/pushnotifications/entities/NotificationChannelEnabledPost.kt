/*
 * Data class pairing a channel id with its enabled flag.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class NotificationChannelEnabledPost (
    val id: String,
    val enabled: Boolean
)
