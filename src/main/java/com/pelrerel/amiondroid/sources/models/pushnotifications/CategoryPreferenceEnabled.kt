/*
 * Holds one required on/off flag, read and written under the JSON key "enabled".
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryPreferenceEnabled(
    val enabled: Boolean
)
