/*
 * Streams the date selected in the schedule cache as a successful result, and uses today's date
 * from the date helper whenever the cache holds no selection.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.ScheduleCache
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveCurrentSelectedDateUseCase(
    private val scheduleCache: ScheduleCache,
    private val dateTimeHelper: DateTimeHelper
) : FlowUseCase<LocalDate> {

    override fun run(): Flow<Either<Failure, LocalDate>> {
        // Each value the cache flow emits maps to one result. A null is replaced by today's date,
        // read at the moment it is emitted, and no value ever becomes a failure.
        return scheduleCache.observeCurrentSelectedDate()
            .map { it ?: dateTimeHelper.getToday() }
            .map { Either.success(it) }
    }
}
