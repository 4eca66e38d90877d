/*
 * Records which days of shifts are stored for each group, and lists or streams those days for a
 * date range. It can delete them by login, by department username, or all at once.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.pelrerel.amiondroid.sources.room.entity.ShiftDayEntity

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

@Dao
interface ShiftDayDao {
    /**
     * With no conflict strategy, Room aborts the insert, so a row whose key already exists makes
     * this call throw instead of replacing the row.
     */
    @Insert
    fun insert(shiftDay: ShiftDayEntity)

    /**
     * There is no DISTINCT here, so if day_date repeats across several matching rows, that day
     * appears more than once in the result.
     */
    @Query("SELECT day_date FROM shift_day_table WHERE ((datetime(day_date) BETWEEN datetime(:startDate) AND datetime(:endDate)) AND group_id == :groupId)")
    fun getCachedShiftDays(groupId: Long, startDate: String, endDate: String): List<LocalDate>

    /**
     * Applies the same filter as getCachedShiftDays, but as a Flow that emits again whenever
     * shift_day_table changes.
     */
    @Query("SELECT day_date FROM shift_day_table WHERE ((datetime(day_date) BETWEEN datetime(:startDate) AND datetime(:endDate)) AND group_id == :groupId)")
    fun streamShiftDays(groupId: Long, startDate: String, endDate: String): Flow<List<LocalDate>>

    @Query("DELETE FROM shift_day_table WHERE login_username == :loginUsername")
    fun deleteAllForLoginUsername(loginUsername: String)

    @Query("DELETE FROM shift_day_table WHERE department_username == :departmentUsername")
    fun deleteAllForDepartmentUsername(departmentUsername: String)

    @Query("DELETE FROM shift_day_table")
    fun clear()
}
