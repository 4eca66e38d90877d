/*
 * Converts ShiftsResponse to and from JSON. Reading walks the object's keys and hands the items
 * array to a list adapter, which decodes each element as a ShiftResponse. Writing emits the five
 * keys in a fixed order.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShiftsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShiftsResponse>() {
  /**
   * Positions 0 to 4 here are the values that fromJson's branches match, so reordering these names
   * requires reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_entries", "current_page",
      "total_pages", "per_page", "items")

  /**
   * One boxed Int adapter serves all four paging counters, so a null or missing counter reads as
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalEntries")

  /**
   * newParameterizedType builds the type List<ShiftResponse>, so Moshi supplies a collection
   * adapter that decodes each element with the ShiftResponse adapter.
   */
  private val nullableListOfShiftResponseAdapter: JsonAdapter<List<ShiftResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShiftResponse::class.java),
      emptySet(), "items")

  /**
   * The capacity of 36 is the exact length: 21 characters for "GeneratedJsonAdapter(", 14 for
   * "ShiftsResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ShiftsResponse").append(')') }

  /**
   * Keys may arrive in any order. An absent key leaves its field null, and a repeated key keeps
   * its last value.
   */
  override fun fromJson(reader: JsonReader): ShiftsResponse {
    var totalEntries: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var perPage: Int? = null
    var items: List<ShiftResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalEntries = nullableIntAdapter.fromJson(reader)
        1 -> currentPage = nullableIntAdapter.fromJson(reader)
        2 -> totalPages = nullableIntAdapter.fromJson(reader)
        3 -> perPage = nullableIntAdapter.fromJson(reader)
        4 -> items = nullableListOfShiftResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, nested or not, are skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShiftsResponse(
        totalEntries = totalEntries,
        currentPage = currentPage,
        totalPages = totalPages,
        perPage = perPage,
        items = items
    )
  }

  /**
   * Rejects a null ShiftsResponse; a null items list or counter is written as null, subject to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ShiftsResponse?) {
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
    nullableListOfShiftResponseAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
