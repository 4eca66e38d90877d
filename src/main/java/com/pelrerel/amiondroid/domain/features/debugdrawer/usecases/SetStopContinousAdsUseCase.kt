/*
 * Passes the Boolean params to DebugDrawerPrefs.stopContinuousAds and reports success with Unit.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs

class SetStopContinousAdsUseCase(
    private val debugDrawerPrefs: DebugDrawerPrefs
) : SynchronousParamsUseCase<Unit, Boolean> {

    override fun run(params: Boolean): Either<Failure, Unit> {
        // The flag is forwarded unchanged, true and false alike, and the only return is
        // Unit.success(), so the Either is never an error.
        debugDrawerPrefs.stopContinuousAds(params)
        return Unit.success()
    }
}
