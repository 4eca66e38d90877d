/*
 * Holds a subscription record as read from JSON. Every field is nullable, so any key may be
 * absent, and two fields map to snake_case keys.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionResponse  (
  val id : Long?,
  val token : String?,
  @Json(name = "alias_id") val aliasId : String?,
  val application : String?,
  @Json(name = "user_agent") val userAgent : String?,
  val enabled : Boolean?,
  val mutedUntil : String?) {
}
