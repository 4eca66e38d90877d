/*
 * Push-notification client states, which Moshi reads and writes as the lowercase strings given in
 * @Json.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json

enum class PushNotificationsClientState {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "unset") UNSET,
    @Json(name = "enabled") ENABLED,
    @Json(name = "disabled") DISABLED
}
