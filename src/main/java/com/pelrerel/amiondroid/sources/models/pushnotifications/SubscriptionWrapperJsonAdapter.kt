/*
 * Converts SubscriptionWrapper to and from a JSON object with one key, "subscription", handing the
 * nested object to the Moshi adapter for SubscriptionWrapper.Subscription. Unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionWrapper>() {
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionWrapper").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("subscription")

  private val subscriptionAdapter: JsonAdapter<SubscriptionWrapper.Subscription?> =
      moshi.adapter(SubscriptionWrapper.Subscription::class.java, emptySet(), "subscription")

  override fun fromJson(reader: JsonReader): SubscriptionWrapper {
    var subscription: SubscriptionWrapper.Subscription? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while the object is still being read. A missing key
        // fails only after endObject.
        0 -> subscription = subscriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription",
            "subscription", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

      }
    }
    reader.endObject()
    // The reader is passed so the missing-property error can report the path where the value was
    // expected.
    return SubscriptionWrapper(subscription ?: throw Util.missingProperty("subscription", "subscription",
        reader))
}

  override fun toJson(writer: JsonWriter, value_: SubscriptionWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription")
    // The nested adapter writes the inner fields, so the output has the shape
    // {"subscription":{...}}.
    subscriptionAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}
