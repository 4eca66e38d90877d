package com.pelrerel.auth.sources.models

import androidx.compose.runtime.internal.StabilityInferred
import app.core.be3
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4
import app.core.ti7

@StabilityInferred(parameters = 0)
public class IntrospectionResponse_AppJsonAdapter(
  moshi: qb4,
) : e93<IntrospectionResponse.App>() {
  /**
   * Option indices 0 through 6 must line up with the when branches in fromJson.
   */
  private val options: kc3 = kc3.a("client_id", "name", "description",
      "url", "support_url", "logo_url", "org")

  private val stringAdapter: e93<String> =
      moshi.b(String::class.java, emptySet(), "clientId")

  /**
   * This adapter is shared by description, url, support_url and logo_url, which all accept null.
   */
  private val nullableStringAdapter: e93<String?> =
      moshi.b(String::class.java, emptySet(), "description")

  private val orgAdapter: e93<IntrospectionResponse.App.Org?> =
      moshi.b(IntrospectionResponse.App.Org::class.java, emptySet(), "org")

  public override fun fromJson(reader: nc3): IntrospectionResponse.App {
    var clientId: String? = null
    var name: String? = null
    var description: String? = null
    var url: String? = null
    var supportUrl: String? = null
    var logoUrl: String? = null
    var org: IntrospectionResponse.App.Org? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        // Only client_id and name are required; null or absence for either throws.
        0 -> {
          clientId = stringAdapter.fromJson(reader)
          if (clientId == null) {
            throw ti7.l("clientId", "client_id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw ti7.l("name", "name", reader)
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
        6 -> {
          org = orgAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.k()
          // Unknown keys are skipped so extra fields from the server are ignored.
          reader.skipValue()
        }
      }
    }
    reader.d()
    // A missing client_id or name fails here after the whole object is read.
    return IntrospectionResponse.App(
        clientId = clientId ?: throw ti7.f("clientId", "client_id", reader),
        name = name ?: throw ti7.f("name", "name", reader),
        description = description,
        url = url,
        supportUrl = supportUrl,
        logoUrl = logoUrl,
        org = org,
    )
  }

  /**
   * Null input throws; every key, including null ones, is written in declaration order.
   */
  public override fun toJson(writer: be3, `value`: IntrospectionResponse.App?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("client_id")
    stringAdapter.toJson(writer, `value`.clientId)
    writer.f("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.f("description")
    nullableStringAdapter.toJson(writer, `value`.description)
    writer.f("url")
    nullableStringAdapter.toJson(writer, `value`.url)
    writer.f("support_url")
    nullableStringAdapter.toJson(writer, `value`.supportUrl)
    writer.f("logo_url")
    nullableStringAdapter.toJson(writer, `value`.logoUrl)
    writer.f("org")
    orgAdapter.toJson(writer, `value`.org)
    writer.e()
  }

  /**
   * Capacity 47 is the length of the resulting string.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("IntrospectionResponse.App").append(')') }
}
