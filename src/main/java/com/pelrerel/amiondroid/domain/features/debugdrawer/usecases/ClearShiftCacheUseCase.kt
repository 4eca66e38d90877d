/*
 * Clears the shift repository as a suspending use case, then reports success.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import org.koin.core.annotation.Factory

@Factory
class ClearShiftCacheUseCase(
    private val shiftsRepository: ShiftRepository,
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        // Success is returned only after clear returns. This path builds no Failure, so an
        // exception from clear leaves run uncaught.
        shiftsRepository.clear()
        return Unit.success()
    }
}
