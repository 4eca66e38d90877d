/*
 * Holds five profile strings read from a JSON object with snake_case keys, such as given_name;
 * none of them may be null.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DecodedJwtPayload(
    @Json(name = "given_name")
    val givenName: String,
    val name: String,
    @Json(name = "primary_email")
    val primaryEmail: String,
    @Json(name = "profile_photo_url")
    val profilePhotoUrl: String,
    val specialty: String
)
