/*
 * Stores shift rows with their staff for a group, and serves them for a date window or a single
 * date. Rows are deleted by login, by department username, or all at once. Bulk inserts replace
 * rows that clash on key.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.pelrerel.amiondroid.sources.room.entity.ShiftAndStaff
import com.pelrerel.amiondroid.sources.room.entity.ShiftEntity

import kotlinx.coroutines.flow.Flow

import org.jetbrains.annotations.TestOnly

@Dao
interface ShiftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(shifts: List<ShiftEntity>)

    /**
     * Keeps a shift when its start or its end falls inside the window, with both bounds inclusive.
     * datetime() normalizes both sides before they are compared. Room re-emits this Flow whenever
     * a table it reads changes.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM shifts_table WHERE ((datetime(startAt) BETWEEN datetime(:startDate) AND datetime(:endDate)) OR (datetime(endAt) BETWEEN datetime(:startDate) AND datetime(:endDate))) AND groupId == :groupId")
    fun streamShifts(groupId: Long, startDate: String, endDate: String): Flow<List<ShiftAndStaff>>

    /**
     * Runs the same query as streamShifts but returns the result once as a list, for tests.
     */
    @TestOnly
    @Transaction
    @Query("SELECT DISTINCT * FROM shifts_table WHERE ((datetime(startAt) BETWEEN datetime(:startDate) AND datetime(:endDate)) OR (datetime(endAt) BETWEEN datetime(:startDate) AND datetime(:endDate))) AND groupId == :groupId")
    fun getShifts(groupId: Long, startDate: String, endDate: String): List<ShiftAndStaff>

    /**
     * Compares normalized date-times, so a shift_date stored as a bare date equals the same bare
     * date passed in, because both become midnight of that day. A stored value with another time
     * of day does not match.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM shifts_table WHERE datetime(shift_date) == datetime(:date) AND groupId == :groupId")
    fun getShiftsForDate(groupId: Long, date: String): List<ShiftAndStaff>

    /**
     * Removes the shifts saved under one login. deleteAllForDepartmentUsername below filters on
     * departmentUsername instead.
     */
    @Query("DELETE FROM shifts_table WHERE loginUsername == :loginUsername")
    fun deleteAllForLoginUsername(loginUsername: String)

    @Query("DELETE FROM shifts_table WHERE departmentUsername == :departmentUsername")
    fun deleteAllForDepartmentUsername(departmentUsername: String)

    @Query("DELETE FROM shifts_table")
    fun clear()
}
