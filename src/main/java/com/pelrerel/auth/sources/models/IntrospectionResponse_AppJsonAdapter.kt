/*
 * Reads and writes IntrospectionResponse.App as a JSON object, with one delegate adapter per
 * distinct value type. Required strings and optional strings share the same String type but use
 * separate fields. Only the required ones are checked for null after reading. The nested org
 * object goes to whichever adapter the given Moshi provides for Org.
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
public class IntrospectionResponse_AppJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IntrospectionResponse.App>() {
  /**
   * The index of each name matches a branch in fromJson, so the two must change together.
   */
  private val options: Options = Options.of("client_id", "name", "description",
      "url", "support_url", "logo_url", "org")

  /**
   * Reads clientId and name; fromJson rejects a null result from it.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "clientId")

  /**
   * Reads description, url, supportUrl and logoUrl, whose values are accepted as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val orgAdapter: JsonAdapter<IntrospectionResponse.App.Org?> =
      moshi.adapter(IntrospectionResponse.App.Org::class.java, emptySet(), "org")

  /**
   * A later duplicate key replaces the earlier value. A null clientId or name throws immediately,
   * and a missing one throws after the object closes.
   */
  public override fun fromJson(reader: JsonReader): IntrospectionResponse.App {
    var clientId: String? = null
    var name: String? = null
    var description: String? = null
    var url: String? = null
    var supportUrl: String? = null
    var logoUrl: String? = null
    var org: IntrospectionResponse.App.Org? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientId = stringAdapter.fromJson(reader)
          if (clientId == null) {
            throw Util.unexpectedNull("clientId", "client_id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          url = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          supportUrl = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          logoUrl = nullableStringAdapter.fromJson(reader)
        }
        // A JSON null or an absent org key both leave org as null.
        6 -> {
          org = orgAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"client_id":"c","name":"n"} builds an App with the five optional properties set to
    // null.
    return IntrospectionResponse.App(
        clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        url = url,
        supportUrl = supportUrl,
        logoUrl = logoUrl,
        org = org,
    )
  }

  /**
   * All seven keys are written in declaration order, with nulls handed to the delegate adapters.
   */
  public override fun toJson(writer: JsonWriter, `value`: IntrospectionResponse.App?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, `value`.clientId)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, `value`.description)
    writer.name("url")
    nullableStringAdapter.toJson(writer, `value`.url)
    writer.name("support_url")
    nullableStringAdapter.toJson(writer, `value`.supportUrl)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, `value`.logoUrl)
    writer.name("org")
    orgAdapter.toJson(writer, `value`.org)
    writer.endObject()
  }

  /**
   * 47 characters: 21 for the prefix, 25 for "IntrospectionResponse.App" and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("IntrospectionResponse.App").append(')') }
}
