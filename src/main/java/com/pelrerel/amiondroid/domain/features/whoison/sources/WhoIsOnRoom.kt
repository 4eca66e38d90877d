/*
 * Contract for a store of who-is-on data that can wipe all of it, suspending while it does so.
 */
package com.pelrerel.amiondroid.domain.features.whoison.sources

interface WhoIsOnRoom {
    suspend fun clearAll()
}
