/*
 * Models one shift as decoded from JSON with Moshi. Every property is nullable, so a key that is
 * missing or null gives null rather than an error. The nested group and staff objects decode
 * through their own types.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ShiftResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "notes") val notes: String?,
    @Json(name = "can_page") val canPage: Boolean?,
    @Json(name = "date") val date: LocalDate?,
    @Json(name = "starts_at") val startDate: OffsetDateTime?,
    @Json(name = "ends_at") val endDate: OffsetDateTime?,
    @Json(name = "separator_color") val separatorColor: String?,
    @Json(name = "separator_text") val separatorText: String?,
    @Json(name = "position") val position: Long?,
    @Json(name = "group") val group: GroupResponse?,
    @Json(name = "staff") val staff: StaffsResponse.StaffResponse?
)
