/*
 * Writes the Boolean params to DebugDrawerPrefs as the secure-fragment bypass flag, which
 * GetBypassSecureFragmentUseCase reads back.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs

class SetBypassSecureFragmentUseCase(
    private val debugRepository: DebugDrawerPrefs
) : SynchronousParamsUseCase<Unit, Boolean> {

    override fun run(params: Boolean): Either<Failure, Unit> {
        // There is no error branch: the success is returned once the prefs write returns.
        debugRepository.bypassSecureFragment(params)
        return Either.success(Unit)
    }
}
