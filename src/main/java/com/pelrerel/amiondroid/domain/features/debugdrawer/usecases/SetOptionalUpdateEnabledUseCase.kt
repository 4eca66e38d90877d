/*
 * Sets the optional-update flag in the debug drawer preferences from a bare Boolean, synchronously
 * and without checks, then returns success.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class SetOptionalUpdateEnabledUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) :
  SynchronousParamsUseCase<Unit, Boolean> {

  override fun run(params: Boolean): Either<Failure, Unit> {
    debugDrawerPrefs.isOptionalUpdateEnabled = params
    return Unit.success()
  }
}
