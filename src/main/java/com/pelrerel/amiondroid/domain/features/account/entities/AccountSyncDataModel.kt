/*
 * Pairs a username with its last sync time as text, which may be null.
 */
package com.pelrerel.amiondroid.domain.features.account.entities

data class AccountSyncDataModel (
    val username: String,
    val lastSynchedAt: String?
)
