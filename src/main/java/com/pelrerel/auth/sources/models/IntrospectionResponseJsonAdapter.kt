package com.pelrerel.auth.sources.models

import androidx.compose.runtime.internal.StabilityInferred
import app.core.be3
import app.core.e93
import app.core.kc3
import app.core.lf2
import app.core.nc3
import app.core.qb4
import app.core.ti7

/**
 * Field names in the JSON are snake_case; the options order fixes the index each name maps to in
 * fromJson.
 */
@StabilityInferred(parameters = 0)
public class IntrospectionResponseJsonAdapter(
  moshi: qb4,
) : e93<IntrospectionResponse>() {
  /**
   * Index order here must match the when branches below: 0 is "type" through 7 is "user".
   */
  private val options: kc3 = kc3.a("type", "created_at", "expires_at",
      "token", "scopes", "permissions", "app", "user")

  private val stringAdapter: e93<String> =
      moshi.b(String::class.java, emptySet(), "type")

  private val scopesAdapter: e93<List<String>> =
      moshi.b(lf2.Q0(List::class.java, String::class.java), emptySet(), "scopes")

  private val permissionsAdapter: e93<List<String>?> =
      moshi.b(lf2.Q0(List::class.java, String::class.java), emptySet(), "permissions")

  private val appAdapter: e93<IntrospectionResponse.App?> =
      moshi.b(IntrospectionResponse.App::class.java, emptySet(), "app")

  private val userAdapter: e93<IntrospectionResponse.User?> =
      moshi.b(IntrospectionResponse.User::class.java, emptySet(), "user")

  public override fun fromJson(reader: nc3): IntrospectionResponse {
    var type: String? = null
    var createdAt: String? = null
    var expiresAt: String? = null
    var token: String? = null
    var scopes: List<String>? = null
    var permissions: List<String>? = null
    var app: IntrospectionResponse.App? = null
    var user: IntrospectionResponse.User? = null
    // The response must be a JSON object; the matching end call follows the loop.
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            // An explicit JSON null for a required field fails at once, naming both the property
            // and the JSON key.
            throw ti7.l("type", "type", reader)
          }
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader)
          if (createdAt == null) {
            throw ti7.l("createdAt", "created_at", reader)
          }
        }
        2 -> {
          expiresAt = stringAdapter.fromJson(reader)
          if (expiresAt == null) {
            throw ti7.l("expiresAt", "expires_at", reader)
          }
        }
        3 -> {
          token = stringAdapter.fromJson(reader)
          if (token == null) {
            throw ti7.l("token", "token", reader)
          }
        }
        4 -> {
          scopes = scopesAdapter.fromJson(reader)
          if (scopes == null) {
            throw ti7.l("scopes", "scopes", reader)
          }
        }
        // Permissions, app and user accept null, so an explicit null just leaves the value null.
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
          reader.k()
          // Unknown keys are skipped, so new server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.d()
    // Required fields never seen in the object fail here, separate from the explicit-null check
    // inside the loop.
    return IntrospectionResponse(
        type = type ?: throw ti7.f("type", "type", reader),
        createdAt = createdAt ?: throw ti7.f("createdAt", "created_at", reader),
        expiresAt = expiresAt ?: throw ti7.f("expiresAt", "expires_at", reader),
        token = token ?: throw ti7.f("token", "token", reader),
        scopes = scopes ?: throw ti7.f("scopes", "scopes", reader),
        permissions = permissions,
        app = app,
        user = user,
    )
  }

  /**
   * Null values are rejected; callers wanting null output must wrap the adapter.
   */
  public override fun toJson(writer: be3, `value`: IntrospectionResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("type")
    stringAdapter.toJson(writer, `value`.type)
    writer.f("created_at")
    stringAdapter.toJson(writer, `value`.createdAt)
    writer.f("expires_at")
    stringAdapter.toJson(writer, `value`.expiresAt)
    writer.f("token")
    stringAdapter.toJson(writer, `value`.token)
    writer.f("scopes")
    scopesAdapter.toJson(writer, `value`.scopes)
    // Nullable fields are still written, as JSON null, so output always carries all eight keys.
    writer.f("permissions")
    permissionsAdapter.toJson(writer, `value`.permissions)
    writer.f("app")
    appAdapter.toJson(writer, `value`.app)
    writer.f("user")
    userAdapter.toJson(writer, `value`.user)
    writer.e()
  }

  /**
   * Capacity 43 is the length of the resulting string.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("IntrospectionResponse").append(')') }
}
