/*
 * Plain data for a dynamic environment: id, name and an optional segmentKey.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities

data class DynamicEnvironmentDataModel(
  val id: Int,
  val name: String,
  val segmentKey: String?,
)
