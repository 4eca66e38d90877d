/*
 * Holds one schedule entry decoded from JSON, with account_subscription stored as accountResponse,
 * plus staff and an owner flag, all nullable.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ScheduleResponse(
    @Json(name = "account_subscription")
    val accountResponse: AccountResponse?,
    @Json(name = "staff")
    val staff: StaffsResponse.StaffResponse?,
    @Json(name = "owner")
    val owner: Boolean?
)
