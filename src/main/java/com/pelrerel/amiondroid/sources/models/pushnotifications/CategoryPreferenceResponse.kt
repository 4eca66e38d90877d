/*
 * Holds one notification group name and its categories; either may be absent.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryPreferenceResponse(
    val group: String?,
    val categories: List<CategoryResponse>?
)
