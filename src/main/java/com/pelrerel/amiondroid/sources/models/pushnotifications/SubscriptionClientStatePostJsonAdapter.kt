/*
 * Converts SubscriptionClientStatePost to and from a JSON object whose one key, "subscription",
 * holds the clientState value. The nested value is passed to the Moshi adapter for ClientState,
 * which is fetched once when this adapter is built and reused for both reading and writing.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionClientStatePostJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionClientStatePost>() {
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SubscriptionClientStatePost").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("subscription")

  private val clientStateAdapter: JsonAdapter<ClientState?> =
      moshi.adapter(ClientState::class.java, emptySet(), "clientState")

  /**
   * Every name in the object is read. If "subscription" appears more than once, the last value
   * wins, and unknown names are skipped along with their values.
   */
  override fun fromJson(reader: JsonReader): SubscriptionClientStatePost {
    var clientState1: ClientState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientState1 = clientStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientState",
              "subscription", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails only here, after the whole object has been consumed, with
    // Moshi's missing-property error carrying the reader's path.
    return SubscriptionClientStatePost(
      clientState = clientState1 ?: throw Util.missingProperty("clientState", "subscription", reader)
)
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionClientStatePost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription")
    clientStateAdapter.toJson(writer, value_.clientState)
    writer.endObject()
  }
}
