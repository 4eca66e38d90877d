/*
 * Writes department rows into department_table with replace on key conflict. Reads and deletes are
 * scoped to one loginUsername, and clear empties the table.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pelrerel.amiondroid.sources.room.entity.AccountEntity
import com.pelrerel.amiondroid.sources.room.entity.DepartmentEntity

@Dao
interface DepartmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(department: DepartmentEntity)

    /**
     * Removes only this login's rows. Rows stored for other logins stay in place.
     */
    @Query("DELETE from department_table WHERE :loginUsername == loginUsername")
    fun deleteDepartments(loginUsername: String)

    @Query("DELETE from department_table")
    fun clear()

    @Query("SELECT * FROM department_table WHERE :loginUsername == loginUsername")
    fun getDepartments(loginUsername: String): List<AccountEntity>?
}
