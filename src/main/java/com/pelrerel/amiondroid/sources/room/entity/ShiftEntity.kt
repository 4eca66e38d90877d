/*
 * Room row for one shift on one day: its name, department, group, time window, paging flag, notes,
 * owner and separator display fields.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDate
import java.time.OffsetDateTime

@Entity(
    tableName = "shifts_table",
    primaryKeys = ["shift_id", "shift_date"],
    indices = [Index(value = ["shift_id", "shift_date", "owner_staff_id"])],
)
data class ShiftEntity(
    @ColumnInfo(name = "shift_id")
    val shiftId: Long,
    val shiftName: String,
    val loginUsername: String,
    val departmentUsername: String,
    val groupId: Long,
    val timezone: String,

    @ColumnInfo(name = "shift_date")
    val date: LocalDate,
    val startAt: OffsetDateTime,
    val endAt: OffsetDateTime,
    val canPage: Boolean,
    val notes: String,
    @ColumnInfo(name = "owner_staff_id")
    val staffId: Long,
    val separatorText: String?,
    val separatorColor: String?,
    val position: Long,
    val departmentName: String,
    val groupName: String,
    val groupType: String,
)
