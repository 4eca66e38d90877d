/*
 * Declares the read-only fields that every shift model exposes, so paged lists can hold any shift
 * type.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

import java.time.LocalDate
import java.time.OffsetDateTime

interface BaseShift {
    val staff: StaffDataModel
    val notes: String
    val date: LocalDate
    /**
     * startAt and endAt carry their own offsets, separate from the timezone text field.
     */
    val startAt: OffsetDateTime
    val endAt: OffsetDateTime
    val timezone: String
    val departmentUsername: String
    val loginUsername: String
    val departmentName: String
    val shiftName: String
    val shiftId: Long
    val groupId: Long
    val groupName: String
    val canPage: Boolean
    val groupType: String
}
