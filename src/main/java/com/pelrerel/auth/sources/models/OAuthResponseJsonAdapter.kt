/*
 * Converts JSON token responses to OAuthResponse and back. fromJson collects members into locals
 * and requires access_token, expires_in and token_type to be present and non-null. It lets
 * refresh_token, reauth_token and id_token be null or absent, and both cases end as null. No
 * parameter takes a default, so the constructor is always called directly. toJson emits all six
 * keys in declaration order.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class OAuthResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OAuthResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "reauth_token", "expires_in", "token_type", "id_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accessToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  /**
   * expires_in is read as a Long and stored exactly as received, with no conversion to a point in
   * time.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresIn")

  override fun fromJson(reader: JsonReader): OAuthResponse {
    // Always in local state, deferring all reads until we return
    var accessToken: String? = null
    var refreshToken: String? = null
    var reauthToken: String? = null
    var expiresIn: Long? = null
    var tokenType: String? = null
    var idToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
        // Absent and explicit null both leave refreshToken null, so callers cannot tell the two
        // apart; the same holds for reauthToken and idToken.
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> reauthToken = nullableStringAdapter.fromJson(reader)
        3 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
        4 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
        5 -> idToken = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only the three required members are checked here. A missing one throws, naming both the
    // property and its JSON key.
    return OAuthResponse(
      accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
      refreshToken = refreshToken,
      reauthToken = reauthToken,
      expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
      tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
      idToken = idToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: OAuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    // A null token is still handed to the writer; whether null members are emitted depends on its
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("reauth_token")
    nullableStringAdapter.toJson(writer, value_.reauthToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.name("id_token")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OAuthResponse").append(')') }
}
