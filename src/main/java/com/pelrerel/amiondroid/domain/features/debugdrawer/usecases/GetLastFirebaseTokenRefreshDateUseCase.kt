/*
 * Returns the stored last Firebase token refresh date from DebugDrawerPrefs as success, or
 * NoDateFound when none is stored.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory
import java.time.LocalDateTime

@Factory
class GetLastFirebaseTokenRefreshDateUseCase(
    private val debugDrawerPrefs : DebugDrawerPrefs
) : BaseUseCase<LocalDateTime> {
    override suspend fun run(): Either<Failure, LocalDateTime> {
        // A null preference skips let and falls to the elvis branch. A non-null date is wrapped as
        // success.
        return debugDrawerPrefs.lastFirebaseTokenRefreshDate?.let { Either.success(it) } ?: Either.error(
            NoDateFound)
    }

    /**
     * One shared instance, built without a message, unlike NoAppRatingLockoutDateFailure.
     */
    data object NoDateFound : Failure.DataFailure()
}
