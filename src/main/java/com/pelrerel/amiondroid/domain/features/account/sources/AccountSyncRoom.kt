/*
 * Declares suspend storage for sync records keyed by username. Bulk put, read and clear sit
 * alongside get, put and delete for a single record. A single put takes only a username and a
 * lastSynchedAt string.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

import com.pelrerel.amiondroid.domain.features.account.entities.AccountSyncDataModel

interface AccountSyncRoom {
    suspend fun putAccountSyncs(models: List<AccountSyncDataModel>): Unit?
    suspend fun getAccountSync(username: String): AccountSyncDataModel?
    suspend fun getAllAccountsSyncs(): List<AccountSyncDataModel>?
    suspend fun clearAccountSyncs(): Unit?
    suspend fun putAccountSync(username: String, lastSynchedAt: String): Unit?
    suspend fun deleteAccountSync(username: String): Unit?
}
