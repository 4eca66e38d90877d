/*
 * Exposes clearing the repository's compare shifts as a use case, run through BaseUseCase and
 * answering with an Either.
 */
package com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import org.koin.core.annotation.Factory

/**
 * Clears the compare-schedule cache.
 */
@Factory
class ClearCompareShiftsUseCase(
    val shiftRepository: ShiftRepository
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        // Suspends until the repository call returns; an exception from it leaves run unwrapped.
        shiftRepository.clearCompareShifts()
        // Once the call returns, success is always reported, so run itself never yields a Failure.
        return Unit.success()
    }
}
