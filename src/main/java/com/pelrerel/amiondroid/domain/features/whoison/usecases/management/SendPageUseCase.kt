/*
 * Sends a page message to one staff member through ShiftRepository.sendPage and returns success
 * once the call completes. Koin creates it as a factory, so each injection gets a new instance.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases.management

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import org.koin.core.annotation.Factory

@Factory
class SendPageUseCase(
    private val shiftRepository: ShiftRepository
) : ParamsUseCase<Unit, SendPageUseCase.Params> {
    /**
     * Both fields are required, and staffId is passed to the repository as its id argument.
     */
    data class Params(
        val staffId: Long,
        val body: String,
    )

    override suspend fun run(params: Params): Either<Failure,Unit> {
        shiftRepository.sendPage(id = params.staffId, body = params.body)
        return Unit.success()
    }
}
