/*
 * Reads followed shifts, with their related staff and color rows, for a date window filtered
 * either by group or by login, and writes them in bulk with replace on conflict. Both streamShifts
 * overloads share the same window test and differ only in the column they filter on. Kotlin picks
 * between them by whether the first argument is a Long or a String.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftWithStaffAndColor

import kotlinx.coroutines.flow.Flow

import org.jetbrains.annotations.TestOnly

@Dao
interface FollowedShiftDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(followedShifts: List<FollowedShiftEntity>)

    @Transaction
    @Query("SELECT DISTINCT * FROM followed_shifts_table WHERE ((datetime(startAt) BETWEEN datetime(:startDate) AND datetime(:endDate)) OR (datetime(endAt) BETWEEN datetime(:startDate) AND datetime(:endDate))) AND groupId == :groupId")
    fun streamShifts(groupId: Long, startDate: String, endDate: String): Flow<List<FollowedShiftWithStaffAndColor>>

    /**
     * Runs the same query as the group stream but returns the result once as a plain list, marked
     * for test use.
     */
    @TestOnly
    @Transaction
    @Query("SELECT DISTINCT * FROM followed_shifts_table WHERE ((datetime(startAt) BETWEEN datetime(:startDate) AND datetime(:endDate)) OR (datetime(endAt) BETWEEN datetime(:startDate) AND datetime(:endDate))) AND groupId == :groupId")
    fun getShifts(groupId: Long, startDate: String, endDate: String): List<FollowedShiftWithStaffAndColor>

    /**
     * Filters on loginUsername instead of groupId. The Flow emits again each time a table the
     * query reads is modified.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM followed_shifts_table WHERE ((datetime(startAt) BETWEEN datetime(:startDate) AND datetime(:endDate)) OR (datetime(endAt) BETWEEN datetime(:startDate) AND datetime(:endDate))) AND loginUsername == :loginUsername")
    fun streamShifts(loginUsername: String, startDate: String, endDate: String): Flow<List<FollowedShiftWithStaffAndColor>>

    @Query("DELETE FROM followed_shifts_table")
    fun clear()
}
