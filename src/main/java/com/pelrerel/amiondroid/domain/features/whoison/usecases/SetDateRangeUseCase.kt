/*
 * Stores the date range for shifts in the shift repository and always reports success, running
 * synchronously.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import java.time.LocalDate

class SetDateRangeUseCase(private val shiftRepository: ShiftRepository) :
    SynchronousParamsUseCase<Unit, SetDateRangeUseCase.Params> {

    /**
     * The pair is passed on unchanged; nothing here checks that the first date falls before the
     * second.
     */
    data class Params(val dateRange: Pair<LocalDate, LocalDate>)

    override fun run(params: Params): Either<Failure, Unit> {
        shiftRepository.setDateRange(params.dateRange)
        return Unit.success()
    }
}
