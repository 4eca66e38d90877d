/*
 * Request body holding one required string, which serialises as {"open_with": value}.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenWithPost(
    @Json(name = "open_with")
    val openWith: String
    )
