/*
 * Converts IntrospectionResponse.App.Org to and from a two-key JSON object. id uses the boxed Int
 * adapter so that a null is accepted, and name must be present and non-null. Unknown keys are
 * skipped while reading, and both keys are always written.
 */
package com.pelrerel.auth.sources.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class IntrospectionResponse_App_OrgJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IntrospectionResponse.App.Org>() {
  private val options: Options = Options.of("id", "name")

  /**
   * javaObjectType requests the boxed Integer adapter, which reads a JSON null as null. The
   * primitive int adapter would reject it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * When a key repeats, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): IntrospectionResponse.App.Org {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":null,"name":"x"} yields Org(null, "x"), while {"id":5} throws missingProperty
    // for name.
    return IntrospectionResponse.App.Org(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: IntrospectionResponse.App.Org?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, `value`.id)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.endObject()
  }

  /**
   * 51 characters: 21 for the prefix, 29 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("IntrospectionResponse.App.Org").append(')') }
}
