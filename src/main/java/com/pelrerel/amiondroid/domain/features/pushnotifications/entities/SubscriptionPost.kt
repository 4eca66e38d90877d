/*
 * Pairs a new token with an optional old one; enabled and application are fixed for every instance
 * and left out of equals.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class SubscriptionPost(
    val newToken: String = "",
    val oldToken: String? = null,
    val userAgent: String,
    val useDeveloperModel: Boolean
) {
    val enabled = true
    val application = "amion"
}
