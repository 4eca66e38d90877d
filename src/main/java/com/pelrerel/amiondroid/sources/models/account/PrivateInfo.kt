/*
 * Maps nested private_info JSON to one nullable email field, null when absent.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateInfo(
    @Json(name = "private_line_email_address") val privateLineEmailAddress: String?
)
