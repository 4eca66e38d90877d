package com.pelrerel.amiondroid.sources.models.account

import app.core.be3
import app.core.d12
import app.core.e93
import app.core.kc3
import app.core.nc3
import app.core.qb4

class GroupResponseJsonAdapter(
  moshi: qb4,
) : e93<GroupResponse>() {
  /**
   * Positions in this list are the branch numbers in fromJson; keep both in the same order.
   */
  private val options: kc3 = kc3.a("id", "name", "type", "account",
      "has_shifts")

  /**
   * The boxed Long type is requested so a JSON null can be held; a primitive long would have no
   * null.
   */
  private val nullableLongAdapter: e93<Long?> = moshi.b(Long::class.javaObjectType,
      d12.y, "id")

  private val nullableStringAdapter: e93<String?> = moshi.b(String::class.java,
      d12.y, "name")

  private val nullableAccountDetailAdapter: e93<AccountDetail?> =
      moshi.b(AccountDetail::class.java, d12.y, "accountDetail")

  private val nullableBooleanAdapter: e93<Boolean?> =
      moshi.b(Boolean::class.javaObjectType, d12.y, "hasShifts")

  override fun fromJson(reader: nc3): GroupResponse {
    reader.b()

    var id: Long? = null

    var name: String? = null

    var type: String? = null

    var accountDetail: AccountDetail? = null

    var hasShifts: Boolean? = null

    while (reader.hasNext()) {
      // Unknown keys fall to -1 and their values are skipped, so new server fields do not break
      // parsing.
      when (reader.i(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)

        1 -> name = nullableStringAdapter.fromJson(reader)

        // The same string adapter serves both name and type, since both are nullable strings.
        2 -> type = nullableStringAdapter.fromJson(reader)

        3 -> accountDetail = nullableAccountDetailAdapter.fromJson(reader)

        // A later duplicate key overwrites the earlier value, because each branch simply
        // reassigns.
        4 -> hasShifts = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.k()
          reader.skipValue()
        }
      }
    }

    reader.d()

    return GroupResponse(
      id = id,
      name = name,
      type = type,
      accountDetail = accountDetail,
      hasShifts = hasShifts,
    )
  }

  /**
   * Field names written here must stay identical to the options list so a written object reads
   * back unchanged.
   */
  override fun toJson(writer: be3, response: GroupResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.b()
    writer.f("id")
    nullableLongAdapter.toJson(writer, response.id)

    writer.f("name")
    nullableStringAdapter.toJson(writer, response.name)

    writer.f("type")
    nullableStringAdapter.toJson(writer, response.type)

    writer.f("account")
    nullableAccountDetailAdapter.toJson(writer, response.accountDetail)

    writer.f("has_shifts")
    nullableBooleanAdapter.toJson(writer, response.hasShifts)

    writer.e()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GroupResponse)"
}
