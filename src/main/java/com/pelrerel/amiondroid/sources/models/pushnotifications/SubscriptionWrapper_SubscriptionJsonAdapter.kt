/*
 * Converts SubscriptionWrapper.Subscription to and from a JSON object with keys application,
 * user_agent, token, old_token and enabled. fromJson gathers each value into a nullable local,
 * then checks the four required ones after the object ends. toJson writes all five keys in the
 * same fixed order.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionWrapper_SubscriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionWrapper.Subscription>() {
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SubscriptionWrapper.Subscription").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("application", "user_agent", "token",
      "old_token", "enabled")

  /**
   * Moshi returns a null-safe String adapter despite the non-null type, so a JSON null reaches
   * fromJson as null. The ?: throw checks below turn it into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "application")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "oldToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  override fun fromJson(reader: JsonReader): SubscriptionWrapper.Subscription {
    // Each local starts as null, so after the loop a null means the key was never read. With
    // duplicate keys, the last value wins.
    var application: String? = null
    var userAgent: String? = null
    var token: String? = null
    var oldToken: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> application = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("application",
                "application", reader)
        1 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAgent", "user_agent",
                reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        // old_token is optional: an absent key and an explicit null both leave oldToken null.
        3 -> oldToken = nullableStringAdapter.fromJson(reader)
        4 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
                reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"application":"a","user_agent":"u","token":"t","enabled":true} builds a
    // Subscription with oldToken null. Dropping "token" fails here with a missing-property error
    // naming the token property.
    return SubscriptionWrapper.Subscription(
        application = application ?: throw Util.missingProperty("application", "application", reader),
        userAgent = userAgent ?: throw Util.missingProperty("userAgent", "user_agent", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        oldToken = oldToken,
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionWrapper.Subscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("application")
    stringAdapter.toJson(writer, value_.application)
    writer.name("user_agent")
    stringAdapter.toJson(writer, value_.userAgent)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("old_token")
    // A null oldToken goes through the writer's null handling, so whether old_token appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.oldToken)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
