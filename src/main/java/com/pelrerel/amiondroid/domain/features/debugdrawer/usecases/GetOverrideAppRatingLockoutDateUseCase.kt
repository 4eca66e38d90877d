/*
 * Reads the app-rating lockout bypass flag from DebugDrawerPrefs, synchronously, and returns it as
 * a success.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class GetOverrideAppRatingLockoutDateUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) : SynchronousUseCase<Boolean> {
    /**
     * No Failure is ever produced, and the Boolean is read from the prefs on each run call rather
     * than held in this class.
     */
    override fun run(): Either<Failure, Boolean> = Either.success(debugDrawerPrefs.isAppRatingLockoutDateBypassed)
}
