/*
 * Value holder grouping a subscription's id, token, alias, application and user-agent strings.
 */
package com.pelrerel.amiondroid.domain.features.pushnotifications.entities

data class SubscriptionDataModel(
    val id: Long, val token: String, val aliasId: String, val application: String, val userAgent: String
)
