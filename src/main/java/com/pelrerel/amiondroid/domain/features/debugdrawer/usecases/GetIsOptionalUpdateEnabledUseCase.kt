/*
 * Exposes the optional update flag from DebugDrawerPrefs as a synchronous result that always
 * succeeds.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class GetIsOptionalUpdateEnabledUseCase(
    private val debugDrawerPrefs: DebugDrawerPrefs
) : SynchronousUseCase<Boolean> {

    /**
     * The var is read on every run, so a value written to DebugDrawerPrefs shows on the next call.
     */
    override fun run(): Either<Failure, Boolean> =
        Either.success(debugDrawerPrefs.isOptionalUpdateEnabled)
}
