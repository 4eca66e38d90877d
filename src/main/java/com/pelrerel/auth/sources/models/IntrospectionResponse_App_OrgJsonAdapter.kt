package com.pelrerel.auth.sources.models

import androidx.compose.runtime.internal.StabilityInferred
import app.core.be3
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4
import app.core.ti7

/**
 * Org has a nullable id and a required name.
 */
@StabilityInferred(parameters = 0)
public class IntrospectionResponse_App_OrgJsonAdapter(
  moshi: qb4,
) : e93<IntrospectionResponse.App.Org>() {
  private val options: kc3 = kc3.a("id", "name")

  /**
   * The boxed Int type lets a JSON null id map to a null id.
   */
  private val nullableIntAdapter: e93<Int?> =
      moshi.b(Int::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: e93<String> =
      moshi.b(String::class.java, emptySet(), "name")

  public override fun fromJson(reader: nc3): IntrospectionResponse.App.Org {
    var id: Int? = null
    var name: String? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        // Id stays null when absent or explicitly null.
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          // A JSON null name throws here; an absent name throws after the object ends.
          if (name == null) {
            throw ti7.l("name", "name", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.k()
          // Keys other than id and name are skipped.
          reader.skipValue()
        }
      }
    }
    reader.d()
    return IntrospectionResponse.App.Org(
        id = id,
        name = name ?: throw ti7.f("name", "name", reader),
    )
  }

  /**
   * Null input throws; id is written even when null.
   */
  public override fun toJson(writer: be3, `value`: IntrospectionResponse.App.Org?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("id")
    nullableIntAdapter.toJson(writer, `value`.id)
    writer.f("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.e()
  }

  /**
   * Capacity 51 is the length of the resulting string.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("IntrospectionResponse.App.Org").append(')') }
}
