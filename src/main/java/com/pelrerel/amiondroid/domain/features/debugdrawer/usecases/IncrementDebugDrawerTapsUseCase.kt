/*
 * Records one tap on the debug drawer lock in DebugDrawerCache, through a suspending use case with
 * no result value.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerCache
import org.koin.core.annotation.Factory

@Factory
class IncrementDebugDrawerTapsUseCase(private val debugDrawerCache: DebugDrawerCache) : BaseUseCase<Unit> {
  /**
   * The success extension wraps whatever onDebugDrawerLockTap returns, so that call must yield
   * Unit to match BaseUseCase<Unit>.
   */
  override suspend fun run() = debugDrawerCache.onDebugDrawerLockTap().success()
}
