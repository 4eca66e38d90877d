/*
 * Describes one notification category as received; every field is optional and may be null.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    val id: String?,
    val name: String?,
    val enabled: Boolean?,
    val sound: String?,
    val title: String?,
    val description: String?
)
