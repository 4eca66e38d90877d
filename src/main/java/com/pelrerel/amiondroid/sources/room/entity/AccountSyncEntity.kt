/*
 * Holds one last-sync timestamp string per account, keyed by username.
 */
package com.pelrerel.amiondroid.sources.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account_sync_table")
data class AccountSyncEntity(
    @PrimaryKey
    val username: String,
    val lastSynchedAt: String
)
