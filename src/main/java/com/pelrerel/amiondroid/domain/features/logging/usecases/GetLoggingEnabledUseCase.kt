/*
 * Decides whether logging is on from two inputs: the build type and the debug drawer's logging
 * preference. SetLoggingEnabledUseCase writes that preference.
 */
package com.pelrerel.amiondroid.domain.features.logging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import org.koin.core.annotation.Factory

@Factory
class GetLoggingEnabledUseCase(
    private val debugDrawerPrefs: DebugDrawerPrefs,
    private val isReleaseUseCase: IsReleaseUseCase
) : SynchronousUseCase<Boolean> {

    override fun run(): Either<Failure, Boolean> {
        // When the release check fails, the build is treated as a release, so logging then depends
        // only on the drawer preference.
        val isRelease = isReleaseUseCase().getOrDefault(true)
        val isDrawerLogsEnabled = debugDrawerPrefs.isLoggingEnabled
        // A non-release build always logs. A release build logs only if the drawer flag is set.
        return Either.success(isDrawerLogsEnabled || !isRelease)
    }
}
