/*
 * The signed-in user's data, read from and written to JSON by Moshi.
 */
package com.pelrerel.auth.contracts.entities

import com.squareup.moshi.JsonClass

/**
 * Only permissions is nullable, so an explicit JSON null is kept there and rejected for every
 * other field.
 */
@JsonClass(generateAdapter = true)
data class AuthorizedUserDataModel(
    val accountId: Int = 0,
    val userId: Int = 0,
    val profileUuid: String = "",
    val email: String = "",
    val verified: Boolean = false,
    val permissions: List<String>? = emptyList(),
    val roles: List<String> = emptyList(),
    val scopes: List<String> = emptyList(),
    val profilePhotoUrl: String = "",
    val credentials: String = "",
)
