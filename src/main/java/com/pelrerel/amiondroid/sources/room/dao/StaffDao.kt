/*
 * Writes staff rows in bulk with replace on conflict, and reads them one by one or all together.
 * Both reads also select SQLite's rowid.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pelrerel.amiondroid.sources.room.entity.StaffEntity

@Dao
interface StaffDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(staff: List<StaffEntity>)

    /**
     * Looks up the row by SQLite's rowid, which the query also selects as an extra column next to
     * *.
     */
    @Query("SELECT *,rowid FROM staff_table WHERE :staffId == rowid")
    fun getStaff(staffId: Long): StaffEntity

    @Query("SELECT *,rowid FROM staff_table")
    fun getAllStaff(): List<StaffEntity>?

    @Query("DELETE FROM staff_table")
    fun clear()
}
