package com.pelrerel.amiondroid.sources.models.account

import app.core.be3
import app.core.d12
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4

class ScheduleResponseJsonAdapter(
  moshi: qb4,
) : e93<ScheduleResponse>() {
  /**
   * Order sets the indexes used in fromJson: 0 is account_subscription, 1 is staff, 2 is owner.
   */
  private val options: kc3 = kc3.a("account_subscription", "staff",
      "owner")

  private val nullableAccountResponseAdapter: e93<AccountResponse?> =
      moshi.b(AccountResponse::class.java, d12.y, "accountResponse")

  private val nullableStaffResponseAdapter: e93<StaffsResponse.StaffResponse?> =
    moshi.b(StaffsResponse.StaffResponse::class.java, d12.y, "staff")

  private val nullableBooleanAdapter: e93<Boolean?> =
      moshi.b(Boolean::class.javaObjectType, d12.y, "owner")

  override fun fromJson(reader: nc3): ScheduleResponse {
    reader.b()

    var accountResponse: AccountResponse? = null

    var staff: StaffsResponse.StaffResponse? = null

    var owner: Boolean? = null

    while (reader.hasNext()) {
      when (reader.i(options)) {
        // The JSON key account_subscription fills the accountResponse property, so renaming either
        // side needs both options and toJson updated.
        0 -> accountResponse = nullableAccountResponseAdapter.fromJson(reader)

        1 -> staff = nullableStaffResponseAdapter.fromJson(reader)

        2 -> owner = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.k()
          reader.skipValue()
        }
      }
    }

    // Ends the object opened by reader.b(); the two must stay paired or the reader is left
    // mid-object.
    reader.d()

    return ScheduleResponse(
      accountResponse = accountResponse,
      staff = staff,
      owner = owner,
    )
  }

  override fun toJson(writer: be3, response: ScheduleResponse?) {
    // Throws instead of writing a JSON null; callers holding a possibly null value must use the
    // null-safe wrapper.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.b()
    writer.f("account_subscription")
    nullableAccountResponseAdapter.toJson(writer, response.accountResponse)

    writer.f("staff")
    nullableStaffResponseAdapter.toJson(writer, response.staff)

    writer.f("owner")
    nullableBooleanAdapter.toJson(writer, response.owner)

    writer.e()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ScheduleResponse)"
}
