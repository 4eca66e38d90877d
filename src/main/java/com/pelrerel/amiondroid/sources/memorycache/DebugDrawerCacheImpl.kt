/*
 * Counts debug drawer lock taps in memory and publishes each new total through a StateFlow that
 * starts at 0; nothing in this class resets the count.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Single

@Single
class DebugDrawerCacheImpl : DebugDrawerCache {
    private var totalTaps = 0
    private var totalTapsFlow = MutableStateFlow(totalTaps)

    override fun observeDebugDrawerLockTap(): Flow<Int> = totalTapsFlow

    override suspend fun onDebugDrawerLockTap() {
        totalTaps++
        totalTapsFlow.emit(totalTaps)
    }
}
