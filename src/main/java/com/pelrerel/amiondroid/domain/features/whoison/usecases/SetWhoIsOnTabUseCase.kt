/*
 * Records which WhoIsOnTab is selected by forwarding it to the shift repository, then reports
 * success.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.entities.WhoIsOnTab
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

class SetWhoIsOnTabUseCase(
	private val repository: ShiftRepository
) : SynchronousParamsUseCase<Unit, SetWhoIsOnTabUseCase.Params> {

	/**
	 * No Failure is built here; the Either result only carries Unit, and any exception from
	 * setWhoIsOnTab is not caught.
	 */
	override fun run(params: Params): Either<Failure, Unit> {
		repository.setWhoIsOnTab(params.tab)
		return Unit.success()
	}

	data class Params(val tab: WhoIsOnTab)
}
