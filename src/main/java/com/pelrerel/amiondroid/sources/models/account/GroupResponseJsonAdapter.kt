/*
 * Reads and writes a GroupResponse as a JSON object keyed id, name, type, account and has_shifts.
 * selectName gives each key its position in the Options table, and that position picks a delegate
 * adapter obtained from the supplied Moshi; name and type share one string adapter. fromJson
 * collects values into locals and constructs the GroupResponse only after the closing brace.
 * toJson emits all five keys in the same order and under the same names, so its output parses back
 * to an equal value.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class GroupResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GroupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "account",
      "has_shifts")

  /**
   * The boxed Long type is requested because Moshi's adapter for the primitive long does not
   * accept null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableAccountDetailAdapter: JsonAdapter<AccountDetail?> =
      moshi.adapter(AccountDetail::class.java, emptySet(), "accountDetail")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasShifts")

  override fun fromJson(reader: JsonReader): GroupResponse {
    reader.beginObject()

    var id: Long? = null

    var name: String? = null

    var type: String? = null

    var accountDetail: AccountDetail? = null

    var hasShifts: Boolean? = null

    // Missing keys stay null, and a key repeated in the input keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)

        1 -> name = nullableStringAdapter.fromJson(reader)

        2 -> type = nullableStringAdapter.fromJson(reader)

        3 -> accountDetail = nullableAccountDetailAdapter.fromJson(reader)

        4 -> hasShifts = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    return GroupResponse(
      id = id,
      name = name,
      type = type,
      accountDetail = accountDetail,
      hasShifts = hasShifts,
    )
  }

  /**
   * A null GroupResponse is rejected outright, while null properties inside it are passed on to
   * the delegate adapters.
   */
  override fun toJson(writer: JsonWriter, response: GroupResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, response.id)

    writer.name("name")
    nullableStringAdapter.toJson(writer, response.name)

    writer.name("type")
    nullableStringAdapter.toJson(writer, response.type)

    writer.name("account")
    nullableAccountDetailAdapter.toJson(writer, response.accountDetail)

    writer.name("has_shifts")
    nullableBooleanAdapter.toJson(writer, response.hasShifts)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GroupResponse)"
}
