package com.pelrerel.amiondroid.domain.features.account.entities

/**
 * An account's group as the domain layer holds it; equality compares all fields.
 */
data class GroupDataModel(
    val id: Long,
    val name: String,
    val type: String,
    val accountUsername: String,
    val hasShifts: Boolean,
    val timezone: String,
) {
    /**
     * "o" is the group type of a department's default group.
     */
    fun isDefaultType(): Boolean = type == "o"
}
