/*
 * Counts one visit toward the rating threshold, but only while the user has not rated. Once
 * hasRated is true the count stays frozen, and the use case still returns success.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.usecases

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import org.koin.core.annotation.Factory

@Factory
class IncrementWhosOnVisitCountUseCase(
    private val appRatingRepository: AppRatingRepository
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        val hasRated = appRatingRepository.hasRated
        // Reading hasRated first stops the counter from growing after a rating.
        // ShowAppRatingPromptUseCase also requires !hasRated on its threshold path.
        if (!hasRated) {
            appRatingRepository.incrementWhosOnVisitCount()
        }
        return Unit.success()
    }
}
