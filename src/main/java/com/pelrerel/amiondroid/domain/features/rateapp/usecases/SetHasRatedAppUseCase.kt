/*
 * Marks the app as rated. This halts visit counting and closes the threshold path in
 * ShowAppRatingPromptUseCase, but the install-date override can still show the prompt.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.usecases

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import org.koin.core.annotation.Factory

@Factory
class SetHasRatedAppUseCase(
    private val appRatingRepository: AppRatingRepository
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        appRatingRepository.hasRated = true
        return Either.Success(Unit)
    }
}
