/*
 * Converts DeviceAuthResponse to and from JSON by hand. fromJson collects the six keys in any
 * order into nullable locals and requires every one of them before building the object. toJson
 * writes all six keys in a fixed order.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class DeviceAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceAuthResponse>() {
  /**
   * The index of each name is what selectName returns, so this list and the numbered branches
   * below must stay in the same order.
   */
  private val options: Options = Options.of(
      "device_code",
      "verification_uri_complete",
      "expires_in",
      "interval",
      "user_code",
      "verification_uri"
  )

  /**
   * A single String adapter serves all six properties, because every field, including the two
   * timing fields, is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "deviceCode"
  )

  /**
   * If a key is repeated, the later value replaces the earlier one.
   */
  public override fun fromJson(reader: JsonReader): DeviceAuthResponse {
    var deviceCode: String? = null
    var verificationUriComplete: String? = null
    var expiresIn: String? = null
    var interval: String? = null
    var userCode: String? = null
    var verificationUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known key ends parsing with a JsonDataException that names both the
      // Kotlin property and the JSON key.
      when (reader.selectName(options)) {
        0 -> deviceCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceCode", "device_code", reader)

        1 -> verificationUriComplete = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verificationUriComplete", "verification_uri_complete", reader)

        2 -> expiresIn = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("expiresIn", "expires_in", reader)

        3 -> interval = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("interval", "interval", reader)

        4 -> userCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userCode", "user_code", reader)

        5 -> verificationUri = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verificationUri", "verification_uri", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader in step, so unrecognized
          // fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built only after endObject, so a key that never appeared throws a
    // missing-property error instead of producing a partial response.
    return DeviceAuthResponse(
        deviceCode = deviceCode ?: throw Util.missingProperty("deviceCode", "device_code", reader),
        verificationUriComplete = verificationUriComplete ?:
            throw Util.missingProperty("verificationUriComplete", "verification_uri_complete", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
        userCode = userCode ?: throw Util.missingProperty("userCode", "user_code", reader),
        verificationUri = verificationUri ?: throw Util.missingProperty("verificationUri",
            "verification_uri", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceAuthResponse?) {
    // A null value is refused outright, and callers that need null output must wrap the adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_code")
    stringAdapter.toJson(writer, value_.deviceCode)
    writer.name("verification_uri_complete")
    stringAdapter.toJson(writer, value_.verificationUriComplete)
    writer.name("expires_in")
    stringAdapter.toJson(writer, value_.expiresIn)
    writer.name("interval")
    stringAdapter.toJson(writer, value_.interval)
    writer.name("user_code")
    stringAdapter.toJson(writer, value_.userCode)
    writer.name("verification_uri")
    stringAdapter.toJson(writer, value_.verificationUri)
    writer.endObject()
  }

  /**
   * The capacity of 40 matches the result exactly: 21 characters for the prefix, 18 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceAuthResponse").append(')') }
}
