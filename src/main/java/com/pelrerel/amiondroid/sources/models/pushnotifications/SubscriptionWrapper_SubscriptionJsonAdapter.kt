package com.pelrerel.amiondroid.sources.models.pushnotifications

import app.core.be3
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4
import app.core.ti7

internal class SubscriptionWrapper_SubscriptionJsonAdapter(moshi: qb4) :
    e93<SubscriptionWrapper.Subscription>() {
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SubscriptionWrapper.Subscription").append(')')
    }

  private val options: kc3 = kc3.a("application", "user_agent", "token",
      "old_token", "enabled")

  private val stringAdapter: e93<String> = moshi.b(String::class.java, emptySet(),
      "application")

  private val nullableStringAdapter: e93<String?> =
      moshi.b(String::class.java, emptySet(), "oldToken")

  private val booleanAdapter: e93<Boolean> = moshi.b(Boolean::class.java, emptySet(),
      "enabled")

  /**
   * application, user_agent, token and enabled are required: a JSON null throws inside the loop, a
   * missing key throws at construction. old_token may be null or absent.
   */
  override fun fromJson(reader: nc3): SubscriptionWrapper.Subscription {
    var application: String? = null
    var userAgent: String? = null
    var token: String? = null
    var oldToken: String? = null
    var enabled: Boolean? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        // The first error argument is the property name and the second the JSON name, e.g.
        // "userAgent" against "user_agent".
        0 -> application = stringAdapter.fromJson(reader) ?: throw ti7.l("application",
                "application", reader)
        1 -> userAgent = stringAdapter.fromJson(reader) ?: throw ti7.l("userAgent", "user_agent",
                reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw ti7.l("token", "token", reader)
        3 -> oldToken = nullableStringAdapter.fromJson(reader)
        // A JSON null for enabled throws rather than defaulting to false.
        4 -> enabled = booleanAdapter.fromJson(reader) ?: throw ti7.l("enabled", "enabled",
                reader)
        -1 -> {
          // Skipping the name and then its value keeps the reader positioned on the next key.
          reader.k()
          reader.skipValue()
        }
      }
    }
    reader.d()
    return SubscriptionWrapper.Subscription(
        application = application ?: throw ti7.f("application", "application", reader),
        userAgent = userAgent ?: throw ti7.f("userAgent", "user_agent", reader),
        token = token ?: throw ti7.f("token", "token", reader),
        oldToken = oldToken,
        enabled = enabled ?: throw ti7.f("enabled", "enabled", reader)
    )
  }

  /**
   * All five keys are always written; old_token is written even when null, using the nullable
   * adapter.
   */
  override fun toJson(writer: be3, value_: SubscriptionWrapper.Subscription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("application")
    stringAdapter.toJson(writer, value_.application)
    writer.f("user_agent")
    stringAdapter.toJson(writer, value_.userAgent)
    writer.f("token")
    stringAdapter.toJson(writer, value_.token)
    writer.f("old_token")
    nullableStringAdapter.toJson(writer, value_.oldToken)
    writer.f("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.e()
  }
}
