/*
 * Reads and writes ConversationResponse as a JSON object with twelve keys. Each key maps by its
 * position in the options table to a local variable in fromJson, and toJson writes the keys back
 * in the same order. Timestamps, strings, ints, the long id and the message list each go through
 * an adapter looked up once from Moshi at construction and shared by every field of that type. The
 * message list is read from and written to the key notifications, while the property is named
 * messages.
 */
package com.pelrerel.amiondroid.sources.models.messaging

import com.pelrerel.amiondroid.sources.models.messaging.ConversationsResponse.ConversationResponse
import java.time.LocalDateTime
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi

class ConversationsResponse_ConversationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationResponse>() {
  /**
   * Index order here must line up with the when branches below; inserting a key shifts every later
   * index, e.g. adding one before subject would move subject from 4 to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created_at", "updated_at",
      "conversation_updated_at", "subject", "attachment_count", "self_url", "total_entries",
      "current_page", "total_pages", "per_page", "notifications")

  /**
   * Boxed Long, so a JSON null id stays null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Moshi has no built-in LocalDateTime support, so the Moshi instance passed in must already hold
   * an adapter for it; otherwise this lookup throws and the adapter cannot be built. One instance
   * serves all three timestamp fields.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subject")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "attachmentCount")

  /**
   * The element adapter comes from whatever Moshi offers for MessageResponse; an absent
   * notifications key leaves messages null, while an empty array gives an empty list.
   */
  private val nullableListOfMessageResponseAdapter: JsonAdapter<List<MessageResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageResponse::class.java),
      emptySet(), "messages")

  override fun fromJson(reader: JsonReader): ConversationResponse {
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
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"id":5,"extra":1,"notifications":[]}, id takes branch 0, extra returns -1
      // and is skipped along with its value, and notifications takes branch 11, leaving every
      // other field null.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
        2 -> updatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
        3 -> conversationUpdatedAt = nullableLocalDateTimeAdapter.fromJson(reader)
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
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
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

  override fun toJson(writer: JsonWriter, value_: ConversationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("created_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.name("conversation_updated_at")
    nullableLocalDateTimeAdapter.toJson(writer, value_.conversationUpdatedAt)
    writer.name("subject")
    nullableStringAdapter.toJson(writer, value_.subject)
    writer.name("attachment_count")
    nullableIntAdapter.toJson(writer, value_.attachmentCount)
    writer.name("self_url")
    nullableStringAdapter.toJson(writer, value_.selfUrl)
    writer.name("total_entries")
    nullableIntAdapter.toJson(writer, value_.totalEntries)
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("total_pages")
    nullableIntAdapter.toJson(writer, value_.totalPages)
    writer.name("per_page")
    nullableIntAdapter.toJson(writer, value_.perPage)
    // Written under notifications to mirror the read side, so a round trip keeps the message list.
    writer.name("notifications")
    nullableListOfMessageResponseAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ConversationsResponse.ConversationResponse").append(')')
    }
}
