/*
 * Holds one group decoded from JSON, with the account key stored as accountDetail and has_shifts
 * as hasShifts; every property is nullable.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class GroupResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "account")
    val accountDetail: AccountDetail?,
    @Json(name = "has_shifts")
    val hasShifts: Boolean?
)
