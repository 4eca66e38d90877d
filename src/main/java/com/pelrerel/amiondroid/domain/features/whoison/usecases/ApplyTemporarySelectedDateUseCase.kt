/*
 * Passes a chosen date to the shared schedule cache as its temporary selected date, with the same
 * shape as the current-date use case and a fresh Koin instance per injection.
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
class ApplyTemporarySelectedDateUseCase(
    private val scheduleCache: ScheduleCache
) : ParamsUseCase<Unit, ApplyTemporarySelectedDateUseCase.Params> {

    data class Params(
        val selectedDate: LocalDate
    )

    override suspend fun run(params: Params): Either<Failure, Unit> {
        scheduleCache.applyTemporarySelectedDate(params.selectedDate)
        /**
         * The result carries no data, so callers only learn that the cache call finished.
         */
        return Unit.success()
    }
}
