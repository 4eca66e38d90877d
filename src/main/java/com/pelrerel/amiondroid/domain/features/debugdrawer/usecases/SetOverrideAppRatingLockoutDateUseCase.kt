/*
 * Passes the Boolean in a one-field Params wrapper to
 * DebugDrawerPrefs.overrideAppRatingLockoutDate and returns success. Because run is synchronous,
 * callers get the Either directly, without a coroutine.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class SetOverrideAppRatingLockoutDateUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) :
  SynchronousParamsUseCase<Unit, SetOverrideAppRatingLockoutDateUseCase.Params> {

  data class Params(val override: Boolean)

  override fun run(params: Params): Either<Failure, Unit> {
    /**
     * This use case only forwards the flag; what true and false do is decided inside the prefs
     * method.
     */
    debugDrawerPrefs.overrideAppRatingLockoutDate(params.override)
    return Unit.success()
  }
}
