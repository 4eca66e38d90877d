/*
 * Reads the stored calendar view mode from the shift repository synchronously and returns it as a
 * success, or as a data failure when the repository returns null.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.CalendarViewMode
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

class GetMostRecentCalendarFormatUseCase constructor(
    private val shiftRepository: ShiftRepository
) : SynchronousUseCase<CalendarViewMode> {

    override fun run(): Either<Failure, CalendarViewMode> {
        return shiftRepository.getCalendarMode()
            ?.let { Either.success(it) } ?: Either.error(NoFormatFound)
    }

    /**
     * Declared as an object, so callers can check for this exact failure with an identity or
     * is-check.
     */
    object NoFormatFound: Failure.DataFailure("No most recent calendar format found")
}
