package com.pelrerel.amiondroid.sources.models.messaging

import com.pelrerel.amiondroid.sources.models.messaging.ConversationsResponse.ConversationResponse
import app.core.be3
import app.core.d12
import app.core.e93
import app.core.kc3
import app.core.lf2
import app.core.nc3
import app.core.qb4

class ConversationsResponseJsonAdapter(
  moshi: qb4
) : e93<ConversationsResponse>() {
  /**
   * Names here are the wire keys, and their order fixes the branch numbers used in fromJson.
   */
  private val options: kc3 = kc3.a("total_entries", "current_page",
      "total_pages", "per_page", "items")

  /**
   * One nullable Int adapter serves all four paging fields; the name given is only used in error
   * messages.
   */
  private val nullableIntAdapter: e93<Int?> = moshi.b(Int::class.javaObjectType,
      d12.y, "totalEntries")

  private val nullableListOfConversationResponseAdapter: e93<List<ConversationResponse>?> =
      moshi.b(lf2.Q0(List::class.java, ConversationResponse::class.java),
      d12.y, "items")

  override fun fromJson(reader: nc3): ConversationsResponse {
    var totalEntries: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var perPage: Int? = null
    var items: List<ConversationResponse>? = null
    reader.b()
    while (reader.hasNext()) {
      // Index returned by the options lookup is the position of the name in options, so the order
      // of these branches must match that list exactly.
      when (reader.i(options)) {
        0 -> totalEntries = nullableIntAdapter.fromJson(reader)
        1 -> currentPage = nullableIntAdapter.fromJson(reader)
        2 -> totalPages = nullableIntAdapter.fromJson(reader)
        3 -> perPage = nullableIntAdapter.fromJson(reader)
        4 -> items = nullableListOfConversationResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.k()
          // Unknown keys are consumed whole, so extra server fields never break parsing.
          reader.skipValue()
        }
      }
    }
    reader.d()
    // Keys absent from the input stay null, and a key that repeats keeps its last value.
    return ConversationsResponse(
        totalEntries = totalEntries,
        currentPage = currentPage,
        totalPages = totalPages,
        perPage = perPage,
        items = items
    )
  }

  override fun toJson(writer: be3, value_: ConversationsResponse?) {
    if (value_ == null) {
      // A null top-level value is refused; callers wanting null output must wrap the adapter as
      // the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null ones included, so output always carries all five keys.
    writer.b()
    writer.f("total_entries")
    nullableIntAdapter.toJson(writer, value_.totalEntries)
    writer.f("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.f("total_pages")
    nullableIntAdapter.toJson(writer, value_.totalPages)
    writer.f("per_page")
    nullableIntAdapter.toJson(writer, value_.perPage)
    writer.f("items")
    nullableListOfConversationResponseAdapter.toJson(writer, value_.items)
    writer.e()
  }

  /**
   * Capacity 43 is the exact length of the resulting text: 21 for the prefix, 21 for the class
   * name, 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConversationsResponse").append(')')
    }
}
