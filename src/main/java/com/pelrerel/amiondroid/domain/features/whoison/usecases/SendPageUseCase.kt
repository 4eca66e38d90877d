/*
 * Sends a page with a message body to one staff member through the shift repository.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

class SendPageUseCase(
    private val shiftRepository: ShiftRepository
) : ParamsUseCase<Unit, SendPageUseCase.Params> {

    /**
     * Passes staffId and body straight to sendPage without checking them, then reports Unit
     * success once that call returns.
     */
    override suspend fun run(params: Params): Either<Failure, Unit> {
        shiftRepository.sendPage(params.staffId, params.body)
        return Unit.success()
    }

    data class Params(
        val staffId: Long,
        val body: String
    )
}
