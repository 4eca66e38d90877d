/*
 * Streams the saved selected date, falling back to today's date whenever none is stored, and wraps
 * each value as a success.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ObserveSavedSelectedDateUseCase(
    private val shiftRepository: ShiftRepository,
    private val dateTimeHelper: DateTimeHelper
) : FlowUseCase<LocalDate> {
    /**
     * Each repository emission yields exactly one success value; this flow never emits a Failure
     * itself.
     */
    override fun run(): Flow<Either<Failure, LocalDate>> = flow {
        // A null date is replaced by calling getToday at that emission, so the fallback reflects
        // the day of each null value, not the day the flow started.
        shiftRepository.observeSelectedDate()
            .map { it ?: dateTimeHelper.getToday() }
            .map { Either.success(it) }
            .collect { emit(it) }
    }
}
