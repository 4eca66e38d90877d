/*
 * Converts a ScheduleResponse to and from a JSON object with account_subscription, staff and owner
 * keys. The Options table gives each key a position that fromJson matches to a delegate adapter
 * taken from the supplied Moshi. Nested account and staff objects are handed to their own
 * adapters. Values are held in locals until the object closes and are then used to build the
 * result. toJson writes the same keys in the same order.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class ScheduleResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScheduleResponse>() {
  /**
   * Order matters here: the when branches in fromJson are keyed by these positions, 0 for
   * account_subscription through 2 for owner.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_subscription", "staff",
      "owner")

  private val nullableAccountResponseAdapter: JsonAdapter<AccountResponse?> =
      moshi.adapter(AccountResponse::class.java, emptySet(), "accountResponse")

  private val nullableStaffResponseAdapter: JsonAdapter<StaffsResponse.StaffResponse?> =
    moshi.adapter(StaffsResponse.StaffResponse::class.java, emptySet(), "staff")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "owner")

  override fun fromJson(reader: JsonReader): ScheduleResponse {
    reader.beginObject()

    var accountResponse: AccountResponse? = null

    var staff: StaffsResponse.StaffResponse? = null

    var owner: Boolean? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountResponse = nullableAccountResponseAdapter.fromJson(reader)

        1 -> staff = nullableStaffResponseAdapter.fromJson(reader)

        2 -> owner = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of the unknown key is discarded as well, so the loop resumes at the next
          // name instead of reading that value as a key.
          reader.skipValue()
        }
      }
    }

    // Ends the object opened by reader.beginObject(); the two must stay paired or the reader is left
    // mid-object.
    reader.endObject()

    return ScheduleResponse(
      accountResponse = accountResponse,
      staff = staff,
      owner = owner,
    )
  }

  override fun toJson(writer: JsonWriter, response: ScheduleResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("account_subscription")
    nullableAccountResponseAdapter.toJson(writer, response.accountResponse)

    writer.name("staff")
    nullableStaffResponseAdapter.toJson(writer, response.staff)

    writer.name("owner")
    nullableBooleanAdapter.toJson(writer, response.owner)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponse)"
}
