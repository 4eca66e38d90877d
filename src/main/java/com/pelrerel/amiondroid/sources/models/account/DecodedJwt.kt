/*
 * Holds a decoded JWT's userId, accountId and exp claims, with exp read as a LocalDateTime by
 * Moshi's registered adapter.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DecodedJwt(
    @param:Json(name = "userId")
    val userId: String?,
    @param:Json(name = "accountId")
    val accountId: String?,
    @param:Json(name = "exp")
    val expirationDate: LocalDateTime?
)
