/*
 * Converts Oauth2Response to and from a JSON object with Moshi. fromJson walks the object's keys,
 * matches each against a fixed list of names by index, and reads the values through shared
 * nullable String and Long adapters. toJson writes all four keys in the same order, passing null
 * fields to those same adapters.
 */
package com.pelrerel.amiondroid.sources.models.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Oauth2ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Oauth2Response>() {
  /**
   * The index order here must match the 0–3 cases in fromJson, and reordering these names would
   * put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "expires_in", "token_type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")

  override fun toString(): String = "GeneratedJsonAdapter(Oauth2Response)"

  override fun fromJson(reader: JsonReader): Oauth2Response {
    reader.beginObject()
    var accessToken: String? = null
    var refreshToken: String? = null
    var expiresIn: Long? = null
    var tokenType: String? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options, so unknown keys are skipped
      // instead of failing. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> accessToken = nullableStringAdapter.fromJson(reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> expiresIn = nullableLongAdapter.fromJson(reader)
        3 -> tokenType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave their field null, so an empty object yields an Oauth2Response with all
    // four fields null.
    return Oauth2Response(
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresIn = expiresIn,
        tokenType = tokenType
    )
  }

  override fun toJson(writer: JsonWriter, value_: Oauth2Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value_.expiresIn)
    writer.name("token_type")
    nullableStringAdapter.toJson(writer, value_.tokenType)
    writer.endObject()
  }
}
