/*
 * Resets rating state and system state together, then reports success. The rating repository is
 * cleared first and the system repository second, and the result carries no information about
 * either clear.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.usecases

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository
import org.koin.core.annotation.Factory

/**
 * Koin builds a new instance for each request.
 */
@Factory
class ClearAppRatingValuesUseCase(
    private val appRatingRepository: AppRatingRepository,
    private val systemRepository: SystemRepository
) : BaseUseCase<Unit> {
    /**
     * Success is unconditional, because neither clear() returns a value to check.
     */
    override suspend fun run(): Either<Failure, Unit> {
        appRatingRepository.clear()
        systemRepository.clear()
        return Unit.success()
    }
}
