/*
 * Immutable value pairing an account with a staff record and a flag saying whether it is owned.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

data class ScheduleDataModel(
    val account: AccountDataModel,
    val staff: StaffDataModel,
    val owner: Boolean,
)
