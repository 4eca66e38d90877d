/*
 * Room table row for one department, keyed by username, with its valid schedule date range,
 * counts, timezone and sync status.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * Only contactInfo and lastSyncFinishedAt may be null.
 */
@Entity(tableName = "department_table")
data class DepartmentEntity(
    @PrimaryKey
    @ColumnInfo(name = "username")
    val username: String,
    val loginUsername: String,
    val name: String,
    val departmentsCount: Int,
    val timezone: String,
    val firstValidScheduleDate: LocalDate,
    val lastValidScheduleDate: LocalDate,
    val contactInfo: String?,
    val groupsCount: Int,
    val lastSyncFinishedAt: String?,
    val type: String,
    val hasAcademicYear: Boolean,
)
