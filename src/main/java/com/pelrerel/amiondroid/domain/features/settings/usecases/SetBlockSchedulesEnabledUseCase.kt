/*
 * Deprecated use case for setting the block schedules flag. `run` ignores the given `Params` and
 * always returns a successful `Unit`, so nothing is stored.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure

/**
 * @deprecated use [ApplyBlockSchedulesEnabledUseCase] instead
 */
@Deprecated("Use ApplyBlockSchedulesEnabledUseCase")
class SetBlockSchedulesEnabledUseCase : SynchronousParamsUseCase<Unit, SetBlockSchedulesEnabledUseCase.Params> {
    override fun run(params: Params): Either<Failure, Unit> = Unit.success()

    /**
     * Carries the requested flag value, which `run` never reads.
     */
    data class Params(val enabled: Boolean)
}
