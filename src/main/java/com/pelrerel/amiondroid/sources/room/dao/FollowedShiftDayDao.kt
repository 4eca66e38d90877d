/*
 * Records which days of followed shifts are stored for each login. It streams those days, with
 * their shift, staff and color rows, for a date range.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayWithShiftAndStaffAndColor

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

@Dao
interface FollowedShiftDayDao {
    /**
     * DISTINCT returns each stored day once, limited to this login and to the range between the
     * two bounds, both inclusive. Room maps each day_date value to a LocalDate.
     */
    @Query("SELECT DISTINCT day_date FROM followed_shift_day_table WHERE ((datetime(day_date) BETWEEN datetime(:startDate) AND datetime(:endDate)) AND login_username == :loginUsername)")
    fun getCachedShiftDays(loginUsername: String, startDate: String, endDate: String): List<LocalDate>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(followedShiftDay: FollowedShiftDayEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(followedShiftDays: List<FollowedShiftDayEntity>)

    /**
     * Unlike getCachedShiftDays, this stream has no login filter, so days stored under every login
     * inside the range are emitted.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM followed_shift_day_table WHERE ((datetime(day_date) BETWEEN datetime(:startDate) AND datetime(:endDate)))")
    fun streamShiftDays(startDate: String, endDate: String): Flow<List<FollowedShiftDayWithShiftAndStaffAndColor>>

    @Query("DELETE FROM followed_shift_day_table")
    fun clear()
}
