/*
 * Converts between JSON objects and ConversationsResponse, matching five snake_case keys to
 * properties by their position in a fixed options table. fromJson collects each value into a
 * local, skips unknown keys, and builds the object only after the reader leaves the object. toJson
 * writes the five keys in a fixed order. Nested conversation objects go to whichever adapter the
 * Moshi instance supplies for ConversationResponse.
 */
package com.pelrerel.amiondroid.sources.models.messaging

import com.pelrerel.amiondroid.sources.models.messaging.ConversationsResponse.ConversationResponse
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi

class ConversationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationsResponse>() {
  /**
   * The order here fixes the indexes that selectName returns, so it must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_entries", "current_page",
      "total_pages", "per_page", "items")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null decodes to null; the
   * last argument only labels the adapter in error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalEntries")

  private val nullableListOfConversationResponseAdapter: JsonAdapter<List<ConversationResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConversationResponse::class.java),
      emptySet(), "items")

  override fun fromJson(reader: JsonReader): ConversationsResponse {
    var totalEntries: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var perPage: Int? = null
    var items: List<ConversationResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options; a key that appears twice simply overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> totalEntries = nullableIntAdapter.fromJson(reader)
        1 -> currentPage = nullableIntAdapter.fromJson(reader)
        2 -> totalPages = nullableIntAdapter.fromJson(reader)
        3 -> perPage = nullableIntAdapter.fromJson(reader)
        4 -> items = nullableListOfConversationResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConversationsResponse(
        totalEntries = totalEntries,
        currentPage = currentPage,
        totalPages = totalPages,
        perPage = perPage,
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_entries")
    nullableIntAdapter.toJson(writer, value_.totalEntries)
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value_.currentPage)
    writer.name("total_pages")
    nullableIntAdapter.toJson(writer, value_.totalPages)
    writer.name("per_page")
    nullableIntAdapter.toJson(writer, value_.perPage)
    writer.name("items")
    nullableListOfConversationResponseAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConversationsResponse").append(')')
    }
}
