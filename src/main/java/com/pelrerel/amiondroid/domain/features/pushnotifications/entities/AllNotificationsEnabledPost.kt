/*
 * Data class holding one Boolean that marks all notifications as enabled.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class AllNotificationsEnabledPost (
    val enabled: Boolean
)
