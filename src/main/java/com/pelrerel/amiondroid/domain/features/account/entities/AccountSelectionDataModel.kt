/*
 * Serializable record of the chosen account, its optional department and a group id.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

import kotlinx.serialization.Serializable

@Serializable
data class AccountSelectionDataModel(
    val accountUsername: String,
    val departmentUsername: String?,
    val groupId: Long,
)
