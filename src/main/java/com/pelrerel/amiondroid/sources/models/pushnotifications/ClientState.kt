/*
 * Wraps one PushNotificationsClientState value, read and written under the JSON key
 * "client_state".
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientState(
    @Json(name = "client_state")
    val notificationsClientState: PushNotificationsClientState
)
