/*
 * Wraps a ClientState under "subscription", for example {"subscription": {"client_state":
 * "enabled"}}.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionClientStatePost(
    @Json(name = "subscription")
    val clientState: ClientState
)
