/*
 * Holds per-username sync rows in account_sync_table. Rows are written one at a time or in bulk,
 * with replace on conflict, and are read, deleted or cleared by username.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pelrerel.amiondroid.sources.room.entity.AccountSyncEntity

@Dao
interface AccountSyncDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: AccountSyncEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(accounts: List<AccountSyncEntity>)

    /**
     * Gives null when no row has this username. If several rows matched, Room returns the first
     * row the cursor yields.
     */
    @Query("SELECT * FROM account_sync_table WHERE :username == username")
    fun getAccount(username: String): AccountSyncEntity?

    @Query("SELECT * FROM account_sync_table")
    fun getAllAccounts(): List<AccountSyncEntity>?

    @Query("DELETE FROM account_sync_table WHERE :username == username")
    fun deleteAccount(username: String)

    @Query("DELETE FROM account_sync_table")
    fun clear()
}
