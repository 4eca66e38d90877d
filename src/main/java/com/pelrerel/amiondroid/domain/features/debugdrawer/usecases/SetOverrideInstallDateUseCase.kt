/*
 * Forwards the enabled flag in Params to DebugDrawerPrefs.overrideInstallDate synchronously and
 * always answers with a success Either.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class SetOverrideInstallDateUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) :
  SynchronousParamsUseCase<Unit, SetOverrideInstallDateUseCase.Params> {

  data class Params(val enabled: Boolean)

  override fun run(params: Params): Either<Failure, Unit> {
    debugDrawerPrefs.overrideInstallDate(params.enabled)
    /**
     * There is no Failure branch, so an exception from the prefs call propagates out of run rather
     * than turning into a Failure.
     */
    return Unit.success()
  }
}
