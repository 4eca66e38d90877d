/*
 * Writes a caller-given LocalDateTime into DebugDrawerPrefs through ParamsUseCase's suspending
 * run, with no check on the date.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import java.time.LocalDateTime

/** Stores the date of the last Firebase token refresh. */
class SetLastFirebaseTokenRefreshDateUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) :
    ParamsUseCase<Unit, SetLastFirebaseTokenRefreshDateUseCase.Params> {

  data class Params(val date: LocalDateTime)

  override suspend fun run(params: Params): Either<Failure, Unit> {
    debugDrawerPrefs.setLastFirebaseTokenRefreshDate(params.date)
    /**
     * The result is always a success, so an exception thrown by the prefs write escapes run
     * uncaught instead of becoming a Failure.
     */
    return Either.success(Unit)
  }
}
