/*
 * Moshi model of a dynamic environment that passes id and name to the DynamicEnvironment base and
 * adds optional segment keys read from "segment_keys".
 */
package com.pelrerel.amiondroid.sources.models

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DynamicEnvironmentResponse(
  id: Int,
  name: String,
  @Json(name = "segment_keys") val segmentKeys: SegmentKeysResponse? = null,
) : DynamicEnvironment(id, name)
