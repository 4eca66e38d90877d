package com.pelrerel.amiondroid.sources.models.pushnotifications

import app.core.be3
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4
import app.core.ti7

internal class SubscriptionClientStatePostJsonAdapter(moshi: qb4) : e93<SubscriptionClientStatePost>() {
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SubscriptionClientStatePost").append(')')
    }

  private val options: kc3 = kc3.a("subscription")

  private val clientStateAdapter: e93<ClientState?> =
      moshi.b(ClientState::class.java, emptySet(), "clientState")

  /**
   * Reads an object whose only known key is "subscription"; any other key is skipped. A missing
   * key or an explicit JSON null both throw.
   */
  override fun fromJson(reader: nc3): SubscriptionClientStatePost {
    var clientState1: ClientState? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        0 -> {
          clientState1 = clientStateAdapter.fromJson(reader) ?: throw ti7.l("clientState",
              "subscription", reader)
        }
        -1 -> {
          // Index -1 means the name is not in options; the name and then its value are consumed so
          // the loop stays aligned on the next key.
          reader.k()
          reader.skipValue()
        }
      }
    }
    reader.d()
    // clientState1 stays null only when "subscription" never appeared, since an explicit null
    // already threw inside the loop.
    return SubscriptionClientStatePost(
      clientState = clientState1 ?: throw ti7.f("clientState", "subscription", reader)
)
  }

  override fun toJson(writer: be3, value_: SubscriptionClientStatePost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("subscription")
    clientStateAdapter.toJson(writer, value_.clientState)
    writer.e()
  }
}
