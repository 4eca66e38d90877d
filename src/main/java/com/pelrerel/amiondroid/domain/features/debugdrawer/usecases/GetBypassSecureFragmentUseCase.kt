/*
 * Reads the secure-fragment bypass flag from DebugDrawerPrefs and wraps it in a success, so run
 * has no error branch and callers can unwrap the Boolean directly.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs

class GetBypassSecureFragmentUseCase(private val debugRepository: DebugDrawerPrefs) :
    SynchronousUseCase<Boolean> {

    override fun run(): Either<Failure, Boolean> =
        Either.success(debugRepository.isSecureFragmentBypassed)

}
