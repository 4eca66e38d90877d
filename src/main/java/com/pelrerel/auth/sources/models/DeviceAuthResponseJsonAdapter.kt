package com.pelrerel.auth.sources.models

import app.core.JsonAdapter
import core.JsonReader
import core.JsonWriter
import app.core.Moshi
import core.Options
import core.Util

internal class DeviceAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceAuthResponse>() {
  /**
   * The position of each name here is the branch number matched in fromJson, so reordering this
   * list means reordering those branches too.
   */
  private val options: Options = Options.of(
      "device_code",
      "verification_uri_complete",
      "expires_in",
      "interval",
      "user_code",
      "verification_uri"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "deviceCode"
  )

  /**
   * A key present with a JSON null fails at once; a key absent fails after the loop. Unknown keys
   * are skipped, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): DeviceAuthResponse {
    var deviceCode: String? = null
    var verificationUriComplete: String? = null
    var expiresIn: String? = null
    var interval: String? = null
    var userCode: String? = null
    var verificationUri: String? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        0 -> deviceCode = stringAdapter.fromJson(reader) ?:
            throw Util.l("deviceCode", "device_code", reader)

        1 -> verificationUriComplete = stringAdapter.fromJson(reader) ?:
            throw Util.l("verificationUriComplete", "verification_uri_complete", reader)

        2 -> expiresIn = stringAdapter.fromJson(reader) ?:
            throw Util.l("expiresIn", "expires_in", reader)

        3 -> interval = stringAdapter.fromJson(reader) ?:
            throw Util.l("interval", "interval", reader)

        4 -> userCode = stringAdapter.fromJson(reader) ?:
            throw Util.l("userCode", "user_code", reader)

        5 -> verificationUri = stringAdapter.fromJson(reader) ?:
            throw Util.l("verificationUri", "verification_uri", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.k()
          reader.skipValue()
        }
      }
    }
    reader.d()
    // Reaching here with any field still null means its key never appeared, which is reported as
    // missing rather than null.
    return DeviceAuthResponse(
        deviceCode = deviceCode ?: throw Util.f("deviceCode", "device_code", reader),
        verificationUriComplete = verificationUriComplete ?:
            throw Util.f("verificationUriComplete", "verification_uri_complete", reader),
        expiresIn = expiresIn ?: throw Util.f("expiresIn", "expires_in", reader),
        interval = interval ?: throw Util.f("interval", "interval", reader),
        userCode = userCode ?: throw Util.f("userCode", "user_code", reader),
        verificationUri = verificationUri ?: throw Util.f("verificationUri",
            "verification_uri", reader)
    )
  }

  /**
   * A null value is rejected instead of written; keys are written in declaration order, matching
   * the options list.
   */
  public override fun toJson(writer: JsonWriter, value_: DeviceAuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("device_code")
    stringAdapter.toJson(writer, value_.deviceCode)
    writer.f("verification_uri_complete")
    stringAdapter.toJson(writer, value_.verificationUriComplete)
    writer.f("expires_in")
    stringAdapter.toJson(writer, value_.expiresIn)
    writer.f("interval")
    stringAdapter.toJson(writer, value_.interval)
    writer.f("user_code")
    stringAdapter.toJson(writer, value_.userCode)
    writer.f("verification_uri")
    stringAdapter.toJson(writer, value_.verificationUri)
    writer.e()
  }

  /**
   * 40 is the exact length of "GeneratedJsonAdapter(DeviceAuthResponse)": 21 + 18 + 1 characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeviceAuthResponse").append(')') }
}
