/*
 * Streams the temporary date selected in the schedule cache, substituting today's date whenever
 * the cache emits null, and wraps every emitted date as a success result.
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
class ObserveTemporarySelectedDateUseCase(
    private val scheduleCache: ScheduleCache,
    private val dateTimeHelper: DateTimeHelper
) : FlowUseCase<LocalDate> {

    /**
     * Today's date is read anew on each null emission rather than once when the flow is built.
     */
    override fun run(): Flow<Either<Failure, LocalDate>> =
        scheduleCache.observeTemporarySelectedDate()
            // Falls back to today when no temporary date is selected
            .map { date -> date ?: dateTimeHelper.getToday() }
            .map { date -> Either.success(date) }
}
