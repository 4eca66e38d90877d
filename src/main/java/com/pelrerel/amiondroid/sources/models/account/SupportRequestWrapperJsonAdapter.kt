/*
 * Converts SupportRequestWrapper to and from a JSON object of the form {"support_request": {...}}.
 * The inner object is handled entirely by the adapter Moshi returns for SupportRequest. Writing
 * always emits the single key. Reading scans every key, keeps the matching value, skips the rest
 * and checks presence only after the object closes.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SupportRequestWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupportRequestWrapper>() {
  /**
   * selectName returns 0 when the next key is "support_request" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("support_request")

  private val supportRequestAdapter: JsonAdapter<SupportRequestWrapper.SupportRequest> =
      moshi.adapter(SupportRequestWrapper.SupportRequest::class.java, emptySet(), "supportRequest")

  override fun toJson(writer: JsonWriter, wrapper: SupportRequestWrapper?) {
    if (wrapper == null) {
      // A null wrapper is rejected outright, so callers that need nullable values must wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("support_request")
    supportRequestAdapter.toJson(writer, wrapper.supportRequest)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SupportRequestWrapper {
    // This starts as null so a key absent from the input can be detected after the loop. If the
    // key appears twice, the later value overwrites the earlier one.
    var supportRequest: SupportRequestWrapper.SupportRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = supportRequestAdapter.fromJson(reader)
          // An explicit JSON null for the key throws here rather than reaching the non-null
          // constructor parameter.
          if (_value == null) {
            throw unexpectedNull("supportRequest", "support_request", reader)
          } else  {
            supportRequest = _value
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped first so skipValue consumes the whole unknown value, keeping the
          // reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, missingProperty is thrown with the reader's path.
    return SupportRequestWrapper(
        supportRequest = supportRequest ?: throw missingProperty("supportRequest",
            "support_request", reader)
    )
  }

  /**
   * The capacity 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for
   * "SupportRequestWrapper" and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(")
      append("SupportRequestWrapper")
      append(')')
    }
}
