/*
 * Holds a token response whose snake_case JSON keys map to properties via @Json; only the refresh,
 * reauth and id tokens may be null.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuthResponse(
  @Json(name = "access_token")
  val accessToken: String,
  @Json(name = "refresh_token")
  val refreshToken: String?,
  @Json(name = "reauth_token")
  val reauthToken: String?,
  @Json(name = "expires_in")
  val expiresIn: Long,
  @Json(name = "token_type")
  val tokenType: String,
  @Json(name = "id_token")
  val idToken: String?,
)
