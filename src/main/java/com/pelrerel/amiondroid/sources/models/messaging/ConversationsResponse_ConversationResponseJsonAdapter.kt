package com.pelrerel.amiondroid.sources.models.messaging

import com.pelrerel.amiondroid.sources.models.messaging.ConversationsResponse.ConversationResponse
import java.time.LocalDateTime
import app.core.be3
import app.core.d12
import app.core.e93
import app.core.kc3
import app.core.lf2
import app.core.nc3
import app.core.qb4

class ConversationsResponse_ConversationResponseJsonAdapter(
  moshi: qb4
) : e93<ConversationResponse>() {
  /**
   * Order here fixes the indices used in fromJson; "notifications" is the wire key for messages.
   */
  private val options: kc3 = kc3.a("id", "created_at", "updated_at",
      "conversation_updated_at", "subject", "attachment_count", "self_url", "total_entries",
      "current_page", "total_pages", "per_page", "notifications")

  private val nullableLongAdapter: e93<Long?> = moshi.b(Long::class.javaObjectType,
      d12.y, "id")

  /**
   * Resolved from the Moshi instance, so building this adapter needs a LocalDateTime adapter to be
   * registered there.
   */
  private val nullableLocalDateTimeAdapter: e93<LocalDateTime?> =
      moshi.b(LocalDateTime::class.java, d12.y, "createdAt")

  private val nullableStringAdapter: e93<String?> = moshi.b(String::class.java,
      d12.y, "subject")

  private val nullableIntAdapter: e93<Int?> = moshi.b(Int::class.javaObjectType,
      d12.y, "attachmentCount")

  private val nullableListOfMessageResponseAdapter: e93<List<MessageResponse>?> =
      moshi.b(lf2.Q0(List::class.java, MessageResponse::class.java),
      d12.y, "messages")

  override fun fromJson(reader: nc3): ConversationResponse {
    var id: Long? = null
    var createdAt: LocalDateTime? = null
    var updatedAt: LocalDateTime? = null
    var conversationUpdatedAt: LocalDateTime? = null
    var subject: String? = null
    var attachmentCount: Int? = null
    var selfUrl: String? = null
    var totalEntries: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var perPage: Int? = null
    var messages: List<MessageResponse>? = null
    reader.b()
    while (reader.hasNext()) {
      // Each index maps to the position of its key in options; inserting a key there shifts every
      // later branch, so both must change together.
      when (reader.i(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        // All three timestamps share one adapter, so they must share one wire format; that format
        // comes from whatever LocalDateTime adapter the Moshi instance supplies.
        1 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
        3 -> conversationUpdatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
        // subject and selfUrl share the String adapter, and the four paging counts share the Int
        // adapter with attachmentCount.
        4 -> subject = nullableStringAdapter.fromJson(reader)
        5 -> attachmentCount = nullableIntAdapter.fromJson(reader)
        6 -> selfUrl = nullableStringAdapter.fromJson(reader)
        7 -> totalEntries = nullableIntAdapter.fromJson(reader)
        8 -> currentPage = nullableIntAdapter.fromJson(reader)
        9 -> totalPages = nullableIntAdapter.fromJson(reader)
        10 -> perPage = nullableIntAdapter.fromJson(reader)
        11 -> messages = nullableListOfMessageResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.k()
          // Unknown keys are skipped whole, so new server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.d()
    // Missing keys become null, and for a repeated key the last occurrence wins.
    return ConversationResponse(
        id = id,
        createdAt = createdAt,
        updatedAt = updatedAt,
        conversationUpdatedAt = conversationUpdatedAt,
        subject = subject,
        attachmentCount = attachmentCount,
        selfUrl = selfUrl,
        totalEntries = totalEntries,
        currentPage = currentPage,
        totalPages = totalPages,
        perPage = perPage,
        messages = messages
    )
  }

  /**
   * A null value throws instead of writing JSON null, so nullable positions need the adapter
   * wrapped.
   */
  override fun toJson(writer: be3, value_: ConversationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.f("created_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.f("updated_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.f("conversation_updated_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.conversationUpdatedAt)
    writer.f("subject")
    nullableStringAdapter.toJson(writer, value_.subject)
    writer.f("attachment_count")
    nullableIntAdapter.toJson(writer, value_.attachmentCount)
    writer.f("self_url")
    nullableStringAdapter.toJson(writer, value_.selfUrl)
    writer.f("total_entries")
    nullableIntAdapter.toJson(writer, value_.totalEntries)
    writer.f("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.f("total_pages")
    nullableIntAdapter.toJson(writer, value_.totalPages)
    writer.f("per_page")
    nullableIntAdapter.toJson(writer, value_.perPage)
    // The list is written under "notifications", matching the key read in fromJson, so output
    // reparses to the same object.
    writer.f("notifications")
    nullableListOfMessageResponseAdapter.toJson(writer, value_.messages)
    writer.e()
  }

  /**
   * Capacity 64 is the exact length: 21 for the prefix, 42 for the qualified name, 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ConversationsResponse.ConversationResponse").append(')')
    }
}
