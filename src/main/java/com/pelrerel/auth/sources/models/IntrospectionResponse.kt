/*
 * Models a JSON description of a token as nested immutable data classes that Moshi reads and
 * writes through generated adapters. The @Json annotations map the JSON's snake_case keys to
 * camelCase properties. Nullable properties may be null in the JSON.
 */
package com.pelrerel.auth.sources.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the top-level reply. createdAt and expiresAt stay raw strings and are never parsed.
 * permissions, app and user may be null.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class IntrospectionResponse(
    val type: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "expires_at") val expiresAt: String,
    val token: String,
    val scopes: List<String>,
    val permissions: List<String>?,
    val app: App?,
    val user: User?
) {
    /**
     * Describes the client application tied to the token. Only clientId and name are non-null; org
     * may be null.
     */
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class App(
        @Json(name = "client_id") val clientId: String,
        val name: String,
        val description: String?,
        val url: String?,
        @Json(name = "support_url") val supportUrl: String?,
        @Json(name = "logo_url") val logoUrl: String?,
        val org: Org?
    ) {
        /**
         * id may be null, while name is required.
         */
        @JsonClass(generateAdapter = true)
        @StabilityInferred(parameters = 0)
        data class Org(
            val id: Int?,
            val name: String
        )
    }

    /**
     * When the constructor is called without them, primaryEmail defaults to an empty string and
     * the last two properties default to null.
     */
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class User(
        val id: Int,
        val uuid: String,
        @Json(name = "profile_id") val profileId: Int,
        @Json(name = "profile_uuid") val profileUuid: String,
        val emails: List<String>,
        @Json(name = "primary_email") val primaryEmail: String = "",
        val roles: List<String>,
        val verified: Boolean,
        @Json(name = "profile_photo_url") val currentProfilePhotoUrl: String,
        @Json(name = "pending_profile_photo_url") val pendingProfilePhotoUrl: String? = null,
        val credentials: String? = null
    )
}
