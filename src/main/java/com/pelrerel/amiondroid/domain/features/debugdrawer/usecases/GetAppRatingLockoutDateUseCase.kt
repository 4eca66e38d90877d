/*
 * Reads the app rating lockout date string from AppRatingRepository. A non-empty value is returned
 * as success, otherwise NoAppRatingLockoutDateFailure.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import org.koin.core.annotation.Factory

@Factory
class GetAppRatingLockoutDateUseCase(
    private val appRatingRepository: AppRatingRepository,
) : SynchronousUseCase<String> {

    object NoAppRatingLockoutDateFailure : Failure.DataFailure("No app rating lockout saved")

    /**
     * lockoutDate is read twice, once for the check and once for the value. An empty string counts
     * as no saved date.
     */
    override fun run(): Either<Failure, String> =
        if (appRatingRepository.lockoutDate.isNotEmpty())
            Either.success(appRatingRepository.lockoutDate)
        else
            Either.error(NoAppRatingLockoutDateFailure)
}
