/*
 * Reads and writes JwksResponse as a JSON object whose only recognised member is keys, handing
 * each list element to whatever adapter Moshi supplies for Key. Other members are skipped. A null
 * or absent keys value throws, so a parsed response always carries a list, though it may be empty.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class JwksResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JwksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("keys")

  /**
   * A List<Key> parameterized type makes Moshi resolve an element adapter for Key, so each
   * element's own rules apply inside the list.
   */
  private val keyListAdapter: JsonAdapter<List<Key>> = moshi.adapter(Types.newParameterizedType(List::class.java, Key::class.java), emptySet(), "keys")

  override fun fromJson(reader: JsonReader): JwksResponse {
    // Always in local state, deferring all reads until we return
    var keys: List<Key>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An empty array is accepted and yields an empty list; only null is rejected.
        0 -> keys = keyListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys", "keys", reader)
      }
    }
    reader.endObject()
    return JwksResponse(
      keys = keys ?: throw Util.missingProperty("keys", "keys", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JwksResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keys")
    keyListAdapter.toJson(writer, value_.keys)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JwksResponse").append(')') }
}
