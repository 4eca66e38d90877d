package com.pelrerel.amiondroid.domain.features.account.entities

data class GroupDataModel(
    val id: Long,
    val name: String,
    val type: String,
    val accountUsername: String,
    val hasShifts: Boolean,
    val timezone: String,
) {
    /**
     * The "o" type is the default one, listed first when choosing a group.
     */
    fun isDefaultType() = type == "o"
}
