/*
 * Response holding an optional list of category preferences under "category_preferences"; the
 * property may be null.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCategoriesResponse(
    @Json(name = "category_preferences")
    val categoryPreferences: List<CategoryPreferenceResponse>?,
)
