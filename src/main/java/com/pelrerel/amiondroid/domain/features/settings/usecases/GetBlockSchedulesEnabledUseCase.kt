/*
 * Reports whether block schedules are enabled. It is deprecated, reads no stored setting, and
 * `run` always returns success with `true`.
 */
package com.pelrerel.amiondroid.domain.features.settings.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure

/**
 * @deprecated use [ObserveBlockSchedulesEnabledUseCase] instead
 */
@Deprecated("Use ObserveBlockSchedulesEnabledUseCase")
class GetBlockSchedulesEnabledUseCase : SynchronousUseCase<Boolean> {
    override fun run(): Either<Failure, Boolean> {
        return Either.Success(true)
    }
}
