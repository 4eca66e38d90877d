/*
 * Stores the staff ids used to filter schedule subscriptions by handing them to MySchedulePrefs,
 * then reports success to the caller.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.MySchedulePrefs
import org.koin.core.annotation.Factory

/**
 * Koin creates a new instance of this use case for each injection.
 */
@Factory
class ApplyFilteredScheduleSubscriptionStaffIdsUseCase(
    private val mySchedulePrefs: MySchedulePrefs,
) : ParamsUseCase<Unit, ApplyFilteredScheduleSubscriptionStaffIdsUseCase.Params> {
    /**
     * The list may hold nulls, and it is passed on as given.
     */
    data class Params(
        val ids: List<Long?>
    )
    override suspend fun run(params: Params): Either<Failure, Unit> {
        /**
         * Waits for the suspend write before returning.
         */
        mySchedulePrefs.applyFilteredScheduleSubscriptionStaffIds(params.ids)
        /**
         * Success is returned whenever the write returns, and this method builds no Failure.
         */
        return Unit.success()
    }
}
