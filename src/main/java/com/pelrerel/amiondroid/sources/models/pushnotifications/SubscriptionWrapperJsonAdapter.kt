package com.pelrerel.amiondroid.sources.models.pushnotifications

import app.core.be3
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4
import app.core.ti7

internal class SubscriptionWrapperJsonAdapter(moshi: qb4) :
    e93<SubscriptionWrapper>() {
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionWrapper").append(')')
    }

  private val options: kc3 = kc3.a("subscription")

  private val subscriptionAdapter: e93<SubscriptionWrapper.Subscription?> =
      moshi.b(SubscriptionWrapper.Subscription::class.java, emptySet(), "subscription")

  /**
   * Both a JSON null value and a missing "subscription" key throw; unknown sibling keys are
   * skipped.
   */
  override fun fromJson(reader: nc3): SubscriptionWrapper {
    var subscription: SubscriptionWrapper.Subscription? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        0 -> subscription = subscriptionAdapter.fromJson(reader) ?: throw ti7.l("subscription",
            "subscription", reader)

        -1 -> {
          // The unknown name and its whole value, including nested objects, are consumed before
          // the next key is read.
          reader.k()
          reader.skipValue()
        }

      }
    }
    reader.d()
    // Reaching here with subscription still null means the key never appeared, because a null
    // value already threw above.
    return SubscriptionWrapper(subscription ?: throw ti7.f("subscription", "subscription",
        reader))
}

  override fun toJson(writer: be3, value_: SubscriptionWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("subscription")
    subscriptionAdapter.toJson(writer, value_.subscription)
    writer.e()
  }
}
