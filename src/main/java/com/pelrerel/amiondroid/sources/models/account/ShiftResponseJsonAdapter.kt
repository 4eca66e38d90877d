/*
 * Converts ShiftResponse to and from JSON one field at a time, using adapters obtained from the
 * Moshi instance when the adapter is built. fromJson matches each incoming key to its index in the
 * options table, stores the value in a local variable, and builds the object once the JSON object
 * closes. toJson writes all twelve keys in a fixed order. The index in each fromJson branch must
 * match the name's position in options, so the two have to change together.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import java.time.OffsetDateTime

class ShiftResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShiftResponse>() {
  /**
   * Pre-encodes the names so selectName can return a position; for example "date" returns 4, which
   * fromJson maps to the date variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "notes", "can_page",
      "date", "starts_at", "ends_at", "separator_color", "separator_text", "position", "group",
      "staff")

  /**
   * javaObjectType requests the boxed Long so that null can be read; the last argument labels the
   * property in error messages, and this one adapter serves both id and position.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by name, notes, separatorColor and separatorText.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canPage")

  /**
   * Moshi has no built-in adapter for java.time types, so building this adapter fails unless the
   * Moshi instance passed in has one registered for LocalDate.
   */
  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "date")

  /**
   * One adapter serves both startDate and endDate; as with LocalDate, an OffsetDateTime adapter
   * must already be registered on the Moshi instance.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

  private val nullableGroupResponseAdapter: JsonAdapter<GroupResponse?> =
      moshi.adapter(GroupResponse::class.java, emptySet(), "group")

  private val nullableStaffResponseAdapter: JsonAdapter<StaffsResponse.StaffResponse?> =
      moshi.adapter(StaffsResponse.StaffResponse::class.java, emptySet(), "staff")

  /**
   * The capacity of 35 is the exact length of the result: "GeneratedJsonAdapter(" is 21
   * characters, "ShiftResponse" 13 and ")" 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ShiftResponse").append(')') }

  /**
   * Keys may arrive in any order. A key that is absent leaves its variable null, and a repeated
   * key keeps its last value. There is no required-field check because every property accepts
   * null.
   */
  override fun fromJson(reader: JsonReader): ShiftResponse {
    var id: Long? = null
    var name: String? = null
    var notes: String? = null
    var canPage: Boolean? = null
    var date: LocalDate? = null
    var startDate: OffsetDateTime? = null
    var endDate: OffsetDateTime? = null
    var separatorColor: String? = null
    var separatorText: String? = null
    var position: Long? = null
    var group: GroupResponse? = null
    var staff: StaffsResponse.StaffResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not in options and leaves that name unread, which
      // is why the -1 branch must skip the name before skipping its value.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> notes = nullableStringAdapter.fromJson(reader)
        3 -> canPage = nullableBooleanAdapter.fromJson(reader)
        4 -> date = nullableLocalDateAdapter.fromJson(reader)
        5 -> startDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        6 -> endDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        7 -> separatorColor = nullableStringAdapter.fromJson(reader)
        8 -> separatorText = nullableStringAdapter.fromJson(reader)
        9 -> position = nullableLongAdapter.fromJson(reader)
        10 -> group = nullableGroupResponseAdapter.fromJson(reader)
        11 -> staff = nullableStaffResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value, including any nested object or array, so extra keys from the
          // server do not break decoding.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that the reader is positioned after this object, for example
    // at the next element of an enclosing items array.
    reader.endObject()
    return ShiftResponse(
        id = id,
        name = name,
        notes = notes,
        canPage = canPage,
        date = date,
        startDate = startDate,
        endDate = endDate,
        separatorColor = separatorColor,
        separatorText = separatorText,
        position = position,
        group = group,
        staff = staff
    )
  }

  /**
   * Writes all twelve keys even when a value is null; whether those nulls appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ShiftResponse?) {
    // A null ShiftResponse is rejected here; callers that need JSON null have to wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("can_page")
    nullableBooleanAdapter.toJson(writer, value_.canPage)
    writer.name("date")
    nullableLocalDateAdapter.toJson(writer, value_.date)
    writer.name("starts_at")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("ends_at")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("separator_color")
    nullableStringAdapter.toJson(writer, value_.separatorColor)
    writer.name("separator_text")
    nullableStringAdapter.toJson(writer, value_.separatorText)
    writer.name("position")
    nullableLongAdapter.toJson(writer, value_.position)
    writer.name("group")
    nullableGroupResponseAdapter.toJson(writer, value_.group)
    writer.name("staff")
    nullableStaffResponseAdapter.toJson(writer, value_.staff)
    writer.endObject()
  }
}
