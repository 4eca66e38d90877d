/*
 * Hands a bare Boolean straight to DebugDrawerPrefs.stopContinuousAds and returns success, without
 * the Params wrapper used by the lockout and install-date use cases.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class SetStopContinuousAdsUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) :
  SynchronousParamsUseCase<Unit, Boolean> {

  override fun run(params: Boolean): Either<Failure, Unit> {
    debugDrawerPrefs.stopContinuousAds(params)
    return Unit.success()
  }
}
