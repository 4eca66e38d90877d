/*
 * Models one page of shift results, holding the paging counters and that page's ShiftResponse
 * items. Every field is nullable, so absent keys decode as null.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftsResponse(
    @Json(name = "total_entries") val totalEntries: Int?,
    @Json(name = "current_page") val currentPage: Int?,
    @Json(name = "total_pages") val totalPages: Int?,
    @Json(name = "per_page") val perPage: Int?,
    @Json(name = "items") val items: List<ShiftResponse>?
)
