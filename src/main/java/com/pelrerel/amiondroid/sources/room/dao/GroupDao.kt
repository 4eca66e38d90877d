/*
 * Writes group rows into group_table with replace on key conflict. It reads or deletes them by
 * loginUsername, or clears the table.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pelrerel.amiondroid.sources.room.entity.GroupEntity

@Dao
interface GroupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(group: GroupEntity)

    /**
     * Deletes every group row of this login, not a single group.
     */
    @Query("DELETE from group_table WHERE :loginUsername == loginUsername")
    fun deleteGroup(loginUsername: String)

    @Query("DELETE from group_table")
    fun clear()

    @Query("SELECT * FROM group_table WHERE :loginUsername == loginUsername")
    fun getGroups(loginUsername: String): List<GroupEntity>?
}
