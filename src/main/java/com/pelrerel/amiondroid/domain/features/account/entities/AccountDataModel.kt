/*
 * Holds an account's profile, valid schedule date range, counts and account type.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

import java.time.LocalDate

data class AccountDataModel(
    val username: String,
    val name: String,
    val departmentsCount: Int,
    val timezone: String,
    val firstValidScheduleDate: LocalDate,
    val lastValidScheduleDate: LocalDate,
    val contactInfo: String?,
    val groupsCount: Int,
    val lastSyncFinishedAt: String?,
    val type: AccountType,
    val hasAcademicYear: Boolean,
) {
    enum class AccountType {
        SINGLE_DEPARTMENT,
        ENTERPRISE,
        DEPARTMENT,
        LINKED,
    }

    /**
     * Active means groupsCount is nonzero, so 3 gives true and 0 gives false.
     */
    fun isActive(): Boolean {
        return groupsCount != 0;
    }
}
