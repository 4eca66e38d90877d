/*
 * Persists the debug drawer's logging flag, which GetLoggingEnabledUseCase reads back.
 */
package com.pelrerel.amiondroid.domain.features.logging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class SetLoggingEnabledUseCase(
    private val debugDrawerPrefs: DebugDrawerPrefs
) : SynchronousParamsUseCase<Unit, SetLoggingEnabledUseCase.Params> {

    override fun run(params: Params): Either<Failure, Unit> {
        // The flag only matters in release builds, since non-release builds log regardless.
        debugDrawerPrefs.enableLogs(params.enabled)
        return Unit.success()
    }

    /**
     * enabled is the value to store.
     */
    data class Params(val enabled: Boolean)
}
