/*
 * Converts LoggingConfigResponse to and from JSON with Moshi. Both fields have defaults, so
 * fromJson clears one mask bit per field it reads. If both bits are cleared, it calls the public
 * constructor. Otherwise it calls a cached reflective defaults constructor that replaces each
 * field whose bit is still set with its declared default.
 */
package com.pelrerel.amiondroid.sources.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoggingConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoggingConfigResponse>() {
  private val options = JsonReader.Options.of("throttleMillis", "eventsToIgnore")

  private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "throttleMillis")

  private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "eventsToIgnore")

  @Volatile
  private var constructorRef: Constructor<LoggingConfigResponse>? = null

  override fun fromJson(reader: JsonReader): LoggingConfigResponse {
    // 0L is only a placeholder; when the field is absent, its bit stays set and the constructor's
    // default replaces it.
    var throttleMillis = 0L
    var eventsToIgnore: List<String>? = null
    // Cleared bits mark the defaulted parameters that were present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          throttleMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "throttleMillis", "throttleMillis", reader)
          // Bit 0 (value 1) marks throttleMillis as present.
          mask = mask and 1.inv()
        }

        1 -> {
          // A JSON null list throws instead of falling back to the empty default.
          eventsToIgnore = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventsToIgnore",
              "eventsToIgnore", reader)
          // Bit 1 (value 2) marks eventsToIgnore as present.
          mask = mask and 2.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives -1 and 1.inv() and 2.inv() = -4, so both fields were read and
    // eventsToIgnore is non-null, which makes the cast below hold.
    if (mask == -4) {
      return LoggingConfigResponse(
          throttleMillis = throttleMillis,
          eventsToIgnore = eventsToIgnore as List<String>
      )
    }
    // Missing parameters are filled in by the synthetic defaults constructor.
    val localConstructor = this.constructorRef ?: LoggingConfigResponse::class.java
        .getDeclaredConstructor(Long::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // For example, JSON with only throttleMillis leaves mask -2; bit 1 is still set, so the null
    // eventsToIgnore passed here is replaced by the empty-list default.
    return localConstructor.newInstance(throttleMillis, eventsToIgnore, mask, null)
  }

  /**
   * Both fields are always written, since neither can be null.
   */
  override fun toJson(writer: JsonWriter, value: LoggingConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("throttleMillis")
    longAdapter.toJson(writer, value.throttleMillis)
    writer.name("eventsToIgnore")
    listOfStringAdapter.toJson(writer, value.eventsToIgnore)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("LoggingConfigResponse").append(')') }
}
