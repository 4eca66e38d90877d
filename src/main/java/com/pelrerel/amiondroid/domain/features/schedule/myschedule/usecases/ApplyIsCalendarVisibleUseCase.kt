/*
 * Saves whether the schedule calendar is shown by passing the flag to MySchedulePrefs, then
 * reports success once the write returns.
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
class ApplyIsCalendarVisibleUseCase(
    private val mySchedulePrefs: MySchedulePrefs
) : ParamsUseCase<Unit, ApplyIsCalendarVisibleUseCase.Params> {
    data class Params(
        val isVisible: Boolean
    )
    /**
     * This method builds no Failure, so success is returned after the write completes.
     */
    override suspend fun run(params: Params): Either<Failure, Unit> {
        mySchedulePrefs.applyIsCalendarVisible(params.isVisible)
        return Unit.success()
    }
}
