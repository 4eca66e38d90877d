/*
 * Defines the Room row for a followed shift on one day; the composite key of shift_id and
 * shift_date lets one shift recur across dates but allows only one row per date.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDate
import java.time.OffsetDateTime

@Entity(
    tableName = "followed_shifts_table",
    primaryKeys = [ "shift_id", "shift_date"],
    indices = [Index(
        value = ["shift_id", "shift_date", "owner_staff_id"]
    )]
)
/**
 * The date, startAt and endAt java.time fields can only be stored if the database registers type
 * converters for them.
 */
data class FollowedShiftEntity(
    @ColumnInfo(name = "shift_id")
    val shiftId: Long,
    val shiftName: String,

    val loginUsername: String,
    val departmentUsername: String,

    val departmentName: String,
    val groupId: Long,

    @ColumnInfo(name = "shift_date")
    val date: LocalDate,
    val startAt: OffsetDateTime,
    val endAt: OffsetDateTime,
    val canPage: Boolean,
    val notes: String,

    @ColumnInfo(name = "owner_staff_id")
    val staffId: Long,
    val groupName: String,
    val timezone: String,
    val groupType: String
)
