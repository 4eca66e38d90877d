/*
 * Holds the six fields of a device-authorization JSON response. expiresIn and interval are kept as
 * strings, so callers must parse them before doing arithmetic.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceAuthResponse(
    @Json(name = "device_code")
    val deviceCode: String,
    @Json(name = "verification_uri_complete")
    val verificationUriComplete: String,
    @Json(name = "expires_in")
    val expiresIn: String,
    val interval: String,
    @Json(name = "user_code")
    val userCode: String,
    @Json(name = "verification_uri")
    val verificationUri: String
)
