/*
 * Reports whether continuous ads are stopped, through a synchronous use case that reads
 * DebugDrawerPrefs.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class GetStopContinuousAdsUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) : SynchronousUseCase<Boolean> {
  /**
   * The value returned is areContinuousAdsStopped, passed through unchanged as a success.
   */
  override fun run(): Either<Failure, Boolean> = Either.success(debugDrawerPrefs.areContinuousAdsStopped)
}
