package com.pelrerel.amiondroid.sources.models.pushnotifications

import app.core.be3
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4

internal class SubscriptionResponseJsonAdapter(moshi: qb4) :
    e93<SubscriptionResponse>() {
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionResponse").append(')')
    }

  private val options: kc3 = kc3.a("id", "token", "alias_id",
      "application", "user_agent", "enabled", "mutedUntil")

  private val nullableLongAdapter: e93<Long?> =
      moshi.b(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: e93<String?> =
      moshi.b(String::class.java, emptySet(), "token")

  private val nullableBooleanAdapter: e93<Boolean?> =
      moshi.b(Boolean::class.javaObjectType, emptySet(), "enabled")

  /**
   * Each field keeps null unless its key appears; a later duplicate key overwrites the earlier
   * value.
   */
  override fun fromJson(reader: nc3): SubscriptionResponse {
    var id: Long? = null
    var token: String? = null
    var aliasId: String? = null
    var application: String? = null
    var userAgent: String? = null
    var enabled: Boolean? = null
    var mutedUntil: String? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        // Index order here must match the name order in options, e.g. index 2 is "alias_id" and
        // index 6 is "mutedUntil".
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> token = nullableStringAdapter.fromJson(reader)
        2 -> aliasId = nullableStringAdapter.fromJson(reader)
        3 -> application = nullableStringAdapter.fromJson(reader)
        4 -> userAgent = nullableStringAdapter.fromJson(reader)
        5 -> enabled = nullableBooleanAdapter.fromJson(reader)
        6 -> mutedUntil = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown names are dropped along with their values, so extra server fields never fail
          // parsing.
          reader.k()
          reader.skipValue()
        }
      }
    }
    reader.d()
    return SubscriptionResponse(
        id = id,
        token = token,
        aliasId = aliasId,
        application = application,
        userAgent = userAgent,
        enabled = enabled,
        mutedUntil = mutedUntil
    )
  }

  /**
   * Every key is always written, null fields included, in the same order as options.
   */
  override fun toJson(writer: be3, value_: SubscriptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.f("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.f("alias_id")
    nullableStringAdapter.toJson(writer, value_.aliasId)
    writer.f("application")
    nullableStringAdapter.toJson(writer, value_.application)
    writer.f("user_agent")
    nullableStringAdapter.toJson(writer, value_.userAgent)
    writer.f("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    // This key is written camel-case, unlike "alias_id" and "user_agent", matching the name it is
    // read under.
    writer.f("mutedUntil")
    nullableStringAdapter.toJson(writer, value_.mutedUntil)
    writer.e()
  }
}
