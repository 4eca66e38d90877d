/*
 * Keeps account selection rows in account_selections_table. Inserts replace on key conflict, and
 * deletes go by login_username or clear everything. Reads come back either once as a capped list
 * or as a Flow of the whole table.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pelrerel.amiondroid.sources.room.entity.AccountSelectionsEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface AccountSelectionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(accountSelections: AccountSelectionsEntity)

    @Query("DELETE from account_selections_table WHERE :loginUsername == login_username")
    fun deleteAccountSelections(loginUsername: String)

    @Query("DELETE from account_selections_table")
    fun clear()

    /**
     * Returns only the five rows with the highest id, highest first. With three rows stored, all
     * three come back.
     */
    @Query("SELECT * FROM account_selections_table ORDER BY id DESC LIMIT 5")
    fun getAccountSelections(): List<AccountSelectionsEntity>?

    @Query("SELECT * FROM account_selections_table")
    fun streamAccountSelections(): Flow<List<AccountSelectionsEntity>>
}
