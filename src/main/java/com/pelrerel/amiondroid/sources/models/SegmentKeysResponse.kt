/*
 * Moshi model implementing SegmentKeys, reading the required androidAmion string from the JSON key
 * "android-amion".
 */
package com.pelrerel.amiondroid.sources.models

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.SegmentKeys
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SegmentKeysResponse(
  @Json(name = "android-amion") override val androidAmion: String,
) : SegmentKeys
