/*
 * Room table row recording one followed date for a login username.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * With autoGenerate, the default id of 0 makes Room assign a new key on insert.
 */
@Entity(tableName = "followed_shift_day_table")
data class FollowedShiftDayEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "day_date")
    val date: LocalDate,

    @ColumnInfo(name = "login_username")
    val loginUsername: String,
)
