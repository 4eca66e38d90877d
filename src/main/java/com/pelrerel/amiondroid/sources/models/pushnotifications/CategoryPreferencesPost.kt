/*
 * Request body mapping each category key to its enabled flag, sent under "category_preferences".
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryPreferencesPost(
    @Json(name = "category_preferences")
    val categoryPreferences: Map<String, CategoryPreferenceEnabled>
)
