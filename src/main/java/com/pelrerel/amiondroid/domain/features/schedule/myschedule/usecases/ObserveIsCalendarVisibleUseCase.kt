/*
 * Turns the stored calendar-visibility preference into a stream of success results, reading a
 * missing value as visible and dropping repeated values.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.MySchedulePrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveIsCalendarVisibleUseCase(
    private val mySchedulePrefs: MySchedulePrefs
) : FlowUseCase<Boolean> {
    override fun run(): Flow<Either<Failure, Boolean>> {
        // The null default runs before distinctUntilChanged, so a stored null followed by a stored
        // true emits only one true.
        return mySchedulePrefs.observeIsCalendarVisible().map {
            //Default to true when no value is stored
            it ?: true
        }.distinctUntilChanged().map { Either.success(it) }
    }
}
