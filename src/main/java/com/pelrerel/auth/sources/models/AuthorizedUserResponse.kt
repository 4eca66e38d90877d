/*
 * Holds a parsed authorized-user response: the user record plus its granted scopes and
 * permissions, with Moshi-generated adapters for both classes.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthorizedUserResponse(
val user: User,
val scopes: List<String>,
val permissions: List<String>,
) {
/**
 * Only primary_email may be missing and then falls back to null; snake_case JSON keys map to the
 * camelCase properties.
 */
@JsonClass(generateAdapter = true)
 internal data class User(
val id: String,
@Json(name = "profile_id") val profileId: String,
val emails: List<String>,
@Json(name = "primary_email") val primaryEmail: String? = null,
val roles: List<String>,
val verified: Boolean,
)
}
