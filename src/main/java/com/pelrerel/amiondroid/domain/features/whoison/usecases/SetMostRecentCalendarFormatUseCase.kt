/*
 * Stores the calendar view mode given in Params on the shift repository and reports success, as a
 * synchronous use case that takes parameters.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.CalendarViewMode
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

/**
 * Use case to set the most recently used calendar format
 */
class SetMostRecentCalendarFormatUseCase(
	private val shiftRepository: ShiftRepository
) : SynchronousParamsUseCase<Unit, SetMostRecentCalendarFormatUseCase.Params> {

	/**
	 * No Failure is built here, so the result is always success; an exception thrown by
	 * setCalendarMode is not caught and reaches the caller.
	 */
	override fun run(params: Params): Either<Failure, Unit> {
		shiftRepository.setCalendarMode(params.calendarFormat)
		return Unit.success()
	}

	data class Params(val calendarFormat: CalendarViewMode)
}
