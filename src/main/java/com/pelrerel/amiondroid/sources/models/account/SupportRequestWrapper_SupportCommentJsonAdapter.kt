/*
 * Reads and writes SupportComment as the one-key JSON object {"body": "..."}, delegating the value
 * to Moshi's String adapter. fromJson walks the object's keys and accepts only "body", skipping
 * everything else. It rejects a null or absent body after the object is closed, so the returned
 * comment always has a string.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SupportRequestWrapper_SupportCommentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupportRequestWrapper.SupportComment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "body")

  override fun toJson(writer: JsonWriter, comment: SupportRequestWrapper.SupportComment?) {
    if (comment == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, comment.body)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SupportRequestWrapper.SupportComment {
    var body: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            // A JSON null body fails here with the key and path instead of producing an invalid
            // comment.
            throw unexpectedNull("body", "body", reader)
          } else  {
            body = _value
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached when no "body" key was seen at all; an empty string is still accepted.
    return SupportRequestWrapper.SupportComment(
        body = body ?: throw missingProperty("body", "body", reader)
    )
  }

  /**
   * The capacity 58 matches the output: 21 for "GeneratedJsonAdapter(", 36 for
   * "SupportRequestWrapper.SupportComment" and 1 for ")".
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(")
      append("SupportRequestWrapper.SupportComment")
      append(')')
    }
}
