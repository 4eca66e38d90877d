package com.pelrerel.amiondroid.domain.features.account.entities

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * A shift of a followed schedule; color is the colour chosen for its staff, -1 when none is set.
 */
data class FollowedShiftDataModel(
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

    val color: Int = -1,
) : BaseShift
