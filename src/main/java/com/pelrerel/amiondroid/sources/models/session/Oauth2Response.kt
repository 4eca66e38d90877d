/*
 * Holds the four fields of an OAuth2 token response, each nullable, each read from and written to
 * its snake_case JSON key.
 */
package com.pelrerel.amiondroid.sources.models.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Oauth2Response(
    @Json(name = "access_token")
    val accessToken: String?,
    @Json(name = "refresh_token")
    val refreshToken: String?,
    @Json(name = "expires_in")
    val expiresIn: Long?,
    @Json(name = "token_type")
    val tokenType: String?
)
