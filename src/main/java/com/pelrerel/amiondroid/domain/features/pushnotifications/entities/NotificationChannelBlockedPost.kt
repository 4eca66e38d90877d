/*
 * Data class pairing a channel name with its blocked flag.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class NotificationChannelBlockedPost (
    val name: String,
    val blocked: Boolean
)
