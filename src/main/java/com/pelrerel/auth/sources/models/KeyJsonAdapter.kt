/*
 * Maps a JSON object with the string members kty, alg, kid, n and e onto Key and back. All five
 * are required: fromJson throws on an explicit null as each member is read, and on any absent
 * member after the object ends. Unknown members are skipped. toJson writes the five members in the
 * same fixed order.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class KeyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Key>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kty", "alg", "kid", "n", "e")

  /**
   * A single String adapter serves all five members, since every Key property is a non-null
   * String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kty")

  override fun fromJson(reader: JsonReader): Key {
    // Always in local state, deferring all reads until we return
    var keyType: String? = null
    var algorithm: String? = null
    var keyId: String? = null
    var modulus: String? = null
    var exponent: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An empty string is accepted; only null is rejected.
        0 -> keyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kty", "kty", reader)
        1 -> algorithm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alg", "alg", reader)
        2 -> keyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kid", "kid", reader)
        3 -> modulus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("n", "n", reader)
        4 -> exponent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("e", "e", reader)
      }
    }
    reader.endObject()
    return Key(
      kty = keyType ?: throw Util.missingProperty("kty", "kty", reader),
      alg = algorithm ?: throw Util.missingProperty("alg", "alg", reader),
      kid = keyId ?: throw Util.missingProperty("kid", "kid", reader),
      n = modulus ?: throw Util.missingProperty("n", "n", reader),
      e = exponent ?: throw Util.missingProperty("e", "e", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Key?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kty")
    stringAdapter.toJson(writer, value_.kty)
    writer.name("alg")
    stringAdapter.toJson(writer, value_.alg)
    writer.name("kid")
    stringAdapter.toJson(writer, value_.kid)
    writer.name("n")
    stringAdapter.toJson(writer, value_.n)
    writer.name("e")
    stringAdapter.toJson(writer, value_.e)
    writer.endObject()
  }

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Key").append(')') }
}
