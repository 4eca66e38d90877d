/*
 * Saves, lists and removes login account rows in account_table through Room. Insert replaces a row
 * that clashes on key, and deletion goes by one username or clears the whole table.
 */
package com.pelrerel.amiondroid.sources.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pelrerel.amiondroid.sources.room.entity.AccountEntity

@Dao
interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: AccountEntity)

    @Query("DELETE from account_table WHERE :loginUsername == username")
    fun deleteAccount(loginUsername: String)

    @Query("DELETE from account_table")
    fun clear()

    @Query("SELECT * FROM account_table")
    fun getAccounts(): List<AccountEntity>?
}
