/*
 * Wraps a single Subscription under the JSON key "subscription". In Subscription only oldToken may
 * be null, and the other four fields are required.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionWrapper  (
  val subscription : Subscription) {

  @JsonClass(generateAdapter = true)
  data class Subscription  (
    val application : String,
    @Json(name = "user_agent") val userAgent : String,
    val token : String,
    @Json(name = "old_token") val oldToken : String?,
    val enabled : Boolean) {
  }
}
