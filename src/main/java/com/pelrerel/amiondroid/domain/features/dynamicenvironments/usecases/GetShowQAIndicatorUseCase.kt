/*
 * Reads the show-QA-indicator flag straight from QAIndicatorRepository and wraps it as a success.
 * It has no failure branch and, unlike ShowQAEnvironmentIndicatorUseCase, does not look at whether
 * the build is a release.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.QAIndicatorRepository
import org.koin.core.annotation.Factory

@Factory
class GetShowQAIndicatorUseCase(
    private val qaIndicatorRepository: QAIndicatorRepository,
) : BaseUseCase<Boolean> {

    override suspend fun run(): Either<Failure, Boolean> {
        return Either.Success(qaIndicatorRepository.showQAIndicator)
    }
}
