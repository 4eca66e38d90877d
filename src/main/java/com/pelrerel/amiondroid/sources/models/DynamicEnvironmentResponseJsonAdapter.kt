/*
 * Converts DynamicEnvironmentResponse to and from JSON with Moshi. fromJson reads fields by index
 * from options, requires id and name, and tracks in a bit mask whether segment_keys appeared. When
 * it appeared, the public constructor is used; otherwise a reflective defaults constructor, looked
 * up once and cached, fills in the default.
 */
package com.pelrerel.amiondroid.sources.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DynamicEnvironmentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DynamicEnvironmentResponse>() {
  /**
   * Indices 0, 1 and 2 here must match the branches of the when in fromJson.
   */
  private val options =
      JsonReader.Options.of("id", "name", "segment_keys")

  private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

  private val nullableSegmentKeysResponseAdapter =
      moshi.adapter<SegmentKeysResponse>(SegmentKeysResponse::class.java, emptySet(), "segmentKeys")

  /**
   * Volatile so a constructor found by one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DynamicEnvironmentResponse>? = null

  override fun fromJson(reader: JsonReader): DynamicEnvironmentResponse {
    var id: Int? = null
    var name: String? = null
    var segmentKeys: SegmentKeysResponse? = null
    // Cleared bits mark the defaulted parameters that were present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id throws rather than leaving id unset.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)

        2 -> {
          segmentKeys = nullableSegmentKeysResponseAdapter.fromJson(reader)
          // Clearing bit 2 (value 4) records that segment_keys was present, even when its value is
          // JSON null.
          mask = mask and 4.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bit 2 gives -1 and 4.inv() = -5, so this branch runs only when
    // segment_keys was present and needs no default.
    if (mask == -5) {
      return DynamicEnvironmentResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          segmentKeys = segmentKeys
      )
    }
    // Missing parameters are filled in by the synthetic defaults constructor.
    val localConstructor = this.constructorRef ?: DynamicEnvironmentResponse::class.java
        .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
            SegmentKeysResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Here the mask is still -1, so bit 2 tells the defaults constructor to use the declared
    // default for segmentKeys; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        segmentKeys,
        mask,
        null
    )
  }

  /**
   * A null value throws; callers wanting nullable output must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: DynamicEnvironmentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("segment_keys")
    // segment_keys is always named, and the nested adapter is handed the value even when it is
    // null.
    nullableSegmentKeysResponseAdapter.toJson(writer, value.segmentKeys)
    writer.endObject()
  }

  /**
   * 48 is only the starting capacity of the builder.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("DynamicEnvironmentResponse").append(')')
  }
}
