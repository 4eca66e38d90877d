/*
 * Writes the given Boolean to DebugDrawerPrefs.isForceUpdateEnabled and reports success, through a
 * synchronous use case that takes one parameter.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

@Factory
class SetForceUpdateEnabledUseCase(private val debugDrawerPrefs: DebugDrawerPrefs) :
    SynchronousParamsUseCase<Unit, Boolean> {
    /**
     * Either value of params is stored as given, with no check, and the prefs write completes
     * before success is returned, so no Failure arises here.
     */
    override fun run(params: Boolean): Either<Failure, Unit> = Unit.also { debugDrawerPrefs.isForceUpdateEnabled = params }.success()
}
