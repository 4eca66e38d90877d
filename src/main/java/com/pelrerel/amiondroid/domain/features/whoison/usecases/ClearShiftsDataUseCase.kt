/*
 * Wipes stored shift data through `ShiftRepository`, then reports success with `Unit`.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

class ClearShiftsDataUseCase(private val shiftRepository: ShiftRepository) :
    BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        // Success is returned only after `deleteData` completes. No result from it is inspected
        // here.
        shiftRepository.deleteData()
        return Unit.success()
    }
}
