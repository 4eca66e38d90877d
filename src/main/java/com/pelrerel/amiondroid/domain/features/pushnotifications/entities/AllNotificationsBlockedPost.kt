/*
 * Data class holding one Boolean that marks all notifications as blocked.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class AllNotificationsBlockedPost (
    val blocked: Boolean
)
