/*
 * Logging settings read from JSON; missing fields default to a throttleMillis of 10_000 and an
 * empty ignore list.
 */
package com.pelrerel.amiondroid.sources.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoggingConfigResponse(
  val throttleMillis: Long = 10_000L,
  val eventsToIgnore: List<String> = emptyList()
)
