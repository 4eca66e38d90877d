/*
 * Reads the install-date override flag from DebugDrawerPrefs, synchronously, and returns it
 * wrapped as a success.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class GetOverrideInstallDateUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) :
    SynchronousUseCase<Boolean> {
    /**
     * Each call reads the prefs again, so a change to the flag shows on the next run, and this
     * method never returns a Failure.
     */
    override fun run(): Either<Failure, Boolean> = Either.success(debugDrawerPrefs.isOverrideInstallDateEnabled)
}
