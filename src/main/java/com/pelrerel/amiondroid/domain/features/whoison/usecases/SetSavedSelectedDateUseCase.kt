/*
 * Passes the chosen LocalDate from Params to the shift repository's selected-date setter and
 * reports success, all synchronously.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import java.time.LocalDate

/**
 * Use case to set the most recently selected date
 */
class SetSavedSelectedDateUseCase(
	private val shiftRepository: ShiftRepository
) : SynchronousParamsUseCase<Unit, SetSavedSelectedDateUseCase.Params> {

	/**
	 * The date is forwarded unchanged, with no range or validity check here, and the result is
	 * always success unless the setter throws.
	 */
	override fun run(params: Params): Either<Failure, Unit> {
		shiftRepository.setSelectedDate(params.selectedDate)
		return Unit.success()
	}

	data class Params(val selectedDate: LocalDate)
}
