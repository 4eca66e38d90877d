/*
 * Shift record that implements BaseShift through its overridden properties. It adds three fields
 * of its own: position, plus an optional separator colour and separator text.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * date is a plain LocalDate with no offset, while startAt and endAt each carry their own offset,
 * and timezone is kept as a separate string.
 */
data class ShiftDataModel(
    override val loginUsername: String,
    override val departmentUsername: String,
    override val shiftName: String,
    override val shiftId: Long,
    override val groupId: Long,
    override val timezone: String,
    override val date: LocalDate,
    override val startAt: OffsetDateTime,
    override val endAt: OffsetDateTime,
    override val canPage: Boolean,

    override val staff: StaffDataModel,
    override val notes: String,
    override val departmentName: String,
    override val groupName: String,
    override val groupType: String,

    val position: Long,
    val separatorColor: String?,
    val separatorText: String?,
) : BaseShift
