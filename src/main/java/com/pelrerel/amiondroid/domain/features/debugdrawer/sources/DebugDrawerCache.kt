/*
 * Declares how to record debug drawer lock taps and observe them as a flow of Int.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.sources

import kotlinx.coroutines.flow.Flow

interface DebugDrawerCache {
    suspend fun onDebugDrawerLockTap()
    fun observeDebugDrawerLockTap(): Flow<Int>
}
