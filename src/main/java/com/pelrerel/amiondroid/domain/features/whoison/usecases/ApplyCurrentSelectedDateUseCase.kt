/*
 * Hands a chosen date to the shared schedule cache as its current selected date, as a
 * parameterized use case that Koin builds fresh for each injection.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.ScheduleCache
import java.time.LocalDate
import org.koin.core.annotation.Factory

@Factory
class ApplyCurrentSelectedDateUseCase(
    private val scheduleCache: ScheduleCache
) : ParamsUseCase<Unit, ApplyCurrentSelectedDateUseCase.Params> {

    data class Params(
        val selectedDate: LocalDate
    )

    override suspend fun run(params: Params): Either<Failure, Unit> {
        scheduleCache.applyCurrentSelectedDate(params.selectedDate)
        /**
         * Success is returned as soon as the cache call returns; run never builds a Failure of its
         * own.
         */
        return Unit.success()
    }
}
