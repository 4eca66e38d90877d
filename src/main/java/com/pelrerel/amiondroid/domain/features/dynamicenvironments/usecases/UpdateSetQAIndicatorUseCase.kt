/*
 * Stores whether the QA indicator should be shown by passing the flag straight to
 * QAIndicatorRepository, and always returns success from run.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.QAIndicatorRepository
import org.koin.core.annotation.Factory

@Factory
class UpdateSetQAIndicatorUseCase(
    private val qaIndicatorRepository: QAIndicatorRepository
) : ParamsUseCase<Unit, UpdateSetQAIndicatorUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // The flag is passed through as given, without reading the value already stored.
        qaIndicatorRepository.saveShowQAIndicator(params.showQAIndicator)
        return Unit.success()
    }

    data class Params(val showQAIndicator: Boolean)
}
