/*
 * Streams the debug drawer lock tap count from DebugDrawerCache, the same cache that
 * IncrementDebugDrawerTapsUseCase sends lock taps to.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveDebugDrawerTapsUseCase(private val debugDrawerCache: DebugDrawerCache) : FlowUseCase<Int> {
  /**
   * Each emitted count is mapped to a success, so collectors never get a Failure from here, and
   * emission timing and completion follow the cache's flow.
   */
  override fun run(): Flow<Either<Failure, Int>> = debugDrawerCache.observeDebugDrawerLockTap().map { Either.success(it) }
}
