package com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShift
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Observes the compare shifts map for Compare WIO,
 * which contains shifts for all dates
 */
class ObserveCompareShiftsForDateUseCase(
    val shiftRepository: ShiftRepository
) : FlowParamsUseCase<Map<LocalDate, List<BaseShift>>, ObserveCompareShiftsForDateUseCase.Params> {

    /**
     * Each repository emission becomes one success value; the map never produces a failure, so any
     * error in the repository flow reaches the collector as an exception.
     */
    override fun run(
        params: Params
    ): Flow<Either<Failure, Map<LocalDate, List<BaseShift>>>> {
        return shiftRepository.observeCompareShifts()
            .map { compareShifts ->
                // Pass all data unfiltered; the params' dates are not applied here
                Either.success(compareShifts)
            }
    }

    /**
     * Start and end dates are carried here but run ignores them, so callers get every date and
     * must narrow the map themselves.
     */
    data class Params(
        val startDate: LocalDate,
        val endDate: LocalDate
    )
}
