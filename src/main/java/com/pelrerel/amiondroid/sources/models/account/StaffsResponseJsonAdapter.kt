/*
 * Converts between JSON and StaffsResponse using Moshi's streaming reader and writer. fromJson
 * accepts the keys in any order. It sends both page numbers through a boxed Int adapter and the
 * items array through a list adapter that decodes each element as a StaffResponse. toJson writes
 * the same three keys back in a fixed order.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StaffsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StaffsResponse>() {
  /**
   * These positions are the indexes selectName returns, and the when branches in fromJson depend
   * on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "total_pages",
      "items")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "currentPage")

  /**
   * Built from the element type, so each array item is handled by the adapter Moshi resolves for
   * StaffResponse.
   */
  private val nullableListOfStaffResponseAdapter: JsonAdapter<List<StaffsResponse.StaffResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StaffsResponse.StaffResponse::class.java), emptySet(), "staffList")

  override fun toJson(writer: JsonWriter, value: StaffsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("current_page")
    nullableIntAdapter.toJson(writer, value.currentPage)
    writer.name("total_pages")
    nullableIntAdapter.toJson(writer, value.totalPages)
    writer.name("items")
    nullableListOfStaffResponseAdapter.toJson(writer, value.staffList)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StaffsResponse {
    var currentPage: Int? = null
    var totalPages: Int? = null
    var staffList: List<StaffsResponse.StaffResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> currentPage = nullableIntAdapter.fromJson(reader)
        1 -> totalPages = nullableIntAdapter.fromJson(reader)
        2 -> staffList = nullableListOfStaffResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StaffsResponse(
        currentPage = currentPage,
        totalPages = totalPages,
        staffList = staffList
    )
  }

  /**
   * The capacity of 36 is exactly the built length: 21 characters for the prefix with its
   * parenthesis, 14 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StaffsResponse").append(')') }
}
