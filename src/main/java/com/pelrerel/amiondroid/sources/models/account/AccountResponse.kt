/*
 * Wraps the account details found under the JSON key "account".
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountResponse(
    @param:Json(name = "account")
    val accountDetail: AccountDetail?
)
