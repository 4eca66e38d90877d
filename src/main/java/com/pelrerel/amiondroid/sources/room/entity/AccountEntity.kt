/*
 * Room entity holding one row per account in account_table, keyed by username so each username
 * appears at most once.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * Room cannot store LocalDate itself, so the database needs a registered type converter for both
 * schedule dates.
 */
@Entity(tableName = "account_table")
data class AccountEntity(
    @ColumnInfo(name = "username")
    @PrimaryKey val username: String,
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
