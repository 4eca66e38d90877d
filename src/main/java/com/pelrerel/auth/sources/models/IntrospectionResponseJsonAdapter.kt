/*
 * Converts IntrospectionResponse to and from JSON by streaming over the object's keys instead of
 * using reflection. The constructor asks the given Moshi for one delegate adapter per property
 * type. fromJson and toJson then pass each value to those delegates, so App and User go through
 * whatever adapters Moshi resolves for them. fromJson gathers values into local nullables and
 * builds the object only after the closing brace. toJson writes all eight keys in a fixed order.
 */
package com.pelrerel.auth.sources.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class IntrospectionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IntrospectionResponse>() {
  /**
   * The position of each name sets the index that selectName returns, and the when branches in
   * fromJson rely on it. Reorder or insert names only together with those branches.
   */
  private val options: Options = Options.of("type", "created_at", "expires_at",
      "token", "scopes", "permissions", "app", "user")

  /**
   * This one adapter serves all four required string fields: type, createdAt, expiresAt and token.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val scopesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "scopes")

  /**
   * It uses the same list type as scopesAdapter, but fromJson does no null check on its result, so
   * a JSON null stays null.
   */
  private val permissionsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "permissions")

  private val appAdapter: JsonAdapter<IntrospectionResponse.App?> =
      moshi.adapter(IntrospectionResponse.App::class.java, emptySet(), "app")

  private val userAdapter: JsonAdapter<IntrospectionResponse.User?> =
      moshi.adapter(IntrospectionResponse.User::class.java, emptySet(), "user")

  /**
   * Each known key overwrites its local, so when a key is duplicated the last value wins. A JSON
   * null for a required field throws at once through unexpectedNull. A required key that never
   * appears throws missingProperty only after the whole object is read.
   */
  public override fun fromJson(reader: JsonReader): IntrospectionResponse {
    var type: String? = null
    var createdAt: String? = null
    var expiresAt: String? = null
    var token: String? = null
    var scopes: List<String>? = null
    var permissions: List<String>? = null
    var app: IntrospectionResponse.App? = null
    var user: IntrospectionResponse.User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader)
          if (createdAt == null) {
            throw Util.unexpectedNull("createdAt", "created_at", reader)
          }
        }
        2 -> {
          expiresAt = stringAdapter.fromJson(reader)
          if (expiresAt == null) {
            throw Util.unexpectedNull("expiresAt", "expires_at", reader)
          }
        }
        3 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader)
          }
        }
        4 -> {
          scopes = scopesAdapter.fromJson(reader)
          if (scopes == null) {
            throw Util.unexpectedNull("scopes", "scopes", reader)
          }
        }
        // The three optional fields skip the null check and stay null when their key is absent.
        5 -> {
          permissions = permissionsAdapter.fromJson(reader)
        }
        6 -> {
          app = appAdapter.fromJson(reader)
        }
        7 -> {
          user = userAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader ends up past this object before the required
    // fields are checked.
    reader.endObject()
    // Example: {"type":"t","created_at":"a","expires_at":"b","token":"x"} fails here on scopes,
    // even though the four string fields are set.
    return IntrospectionResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expires_at", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        scopes = scopes ?: throw Util.missingProperty("scopes", "scopes", reader),
        permissions = permissions,
        app = app,
        user = user,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: IntrospectionResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null optionals. Whether a null member appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, `value`.type)
    writer.name("created_at")
    stringAdapter.toJson(writer, `value`.createdAt)
    writer.name("expires_at")
    stringAdapter.toJson(writer, `value`.expiresAt)
    writer.name("token")
    stringAdapter.toJson(writer, `value`.token)
    writer.name("scopes")
    scopesAdapter.toJson(writer, `value`.scopes)
    writer.name("permissions")
    permissionsAdapter.toJson(writer, `value`.permissions)
    writer.name("app")
    appAdapter.toJson(writer, `value`.app)
    writer.name("user")
    userAdapter.toJson(writer, `value`.user)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 characters for the prefix, 21 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("IntrospectionResponse").append(')') }
}
