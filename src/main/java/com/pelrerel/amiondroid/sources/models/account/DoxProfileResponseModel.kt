/*
 * Maps a profile JSON object onto Kotlin properties, renaming snake_case and short keys such as
 * addr1 through @Json. Every property is nullable and has no default, so a missing key or a JSON
 * null yields null rather than a parse error.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds DoxProfileResponseModelJsonAdapter for this class by appending JsonAdapter to its
 * name, so the two names must stay in step.
 */
@JsonClass(generateAdapter = true)
data class DoxProfileResponseModel(
    @Json(name = "id") val id: Long?,
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "account_id") val accountId: Long?,
    @Json(name = "credentials") val credentials: String?,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "roles") val roles: List<String>?,
    @Json(name = "specialty") val specialty: String?,
    @Json(name = "verified") val verified: Boolean?,
    @Json(name = "private_info") val privateInfo: PrivateInfo?,
    @Json(name = "registered_at") val registrationDate: String?,
    @Json(name = "public_profile_url") val linkToProfile: String?,
    @Json(name = "firstname") val firstname: String?,
    @Json(name = "lastname") val lastname: String?,
    @Json(name = "addr1") val address: String?,
    @Json(name = "zip") val zip: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "country") val country: String?,
)
