/*
 * Persists color rows that queries pick out by owner_staff_id together with
 * login_account_username, so the same staff id can carry a different color under each login. Reads
 * come as one-time lists or as Flows. Reads and deletes are scoped to one staff-and-account pair,
 * to one account, or to the whole table.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pelrerel.amiondroid.sources.room.entity.ColorEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ColorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(color: ColorEntity)

    /**
     * Both the staff id and the account must match. A color stored for the same staff id under
     * another account is not returned, and null comes back when nothing matches.
     */
    @Query("SELECT * FROM colors_table WHERE :staffId == owner_staff_id AND login_account_username == :accountUsername")
    fun getColor(staffId: Long, accountUsername: String): ColorEntity?

    @Query("SELECT * FROM colors_table")
    fun getAllColors(): List<ColorEntity>?

    @Query("SELECT * FROM colors_table")
    fun streamAllColors(): Flow<List<ColorEntity>>

    /**
     * Room re-emits this Flow whenever colors_table changes at all, so writes for other accounts
     * also trigger a fresh emission of this account's list.
     */
    @Query("SELECT * FROM colors_table WHERE login_account_username == :accountUsername")
    fun streamAllColorsByAccount(accountUsername: String): Flow<List<ColorEntity>>

    @Query("SELECT * FROM colors_table WHERE login_account_username == :accountUsername")
    fun getAllColorsByAccount(accountUsername: String): List<ColorEntity>?

    @Query("DELETE FROM colors_table WHERE owner_staff_id == :staffId AND login_account_username == :accountUsername")
    fun deleteColorForStaffIdAndAccount(staffId: Long, accountUsername: String)

    /**
     * Removes every color of one login and leaves rows of other accounts untouched.
     */
    @Query("DELETE FROM colors_table WHERE login_account_username == :accountUsername")
    fun deleteColorsForAccount(accountUsername: String)

    @Query("DELETE FROM colors_table")
    fun clear()
}
