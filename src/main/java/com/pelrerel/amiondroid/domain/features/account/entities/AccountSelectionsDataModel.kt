/*
 * Holds an account username with an optional department username and group id.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

data class AccountSelectionsDataModel(
    val accountUsername: String,
    val departmentUsername: String?,
    val groupId: Long?,
)
