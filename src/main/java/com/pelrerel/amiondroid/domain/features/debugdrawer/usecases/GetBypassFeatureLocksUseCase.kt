/*
 * Reports whether feature locks are bypassed, and never fails.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.utils.BuildConfigWrapper
import org.koin.core.annotation.Factory

@Factory
class GetBypassFeatureLocksUseCase(
    private val debugRepository: DebugDrawerPrefs
) : SynchronousUseCase<Boolean> {

    /**
     * The result is true when either input is true. For example, a stored preference of false on a
     * build where isQaRepeatoBuild is true still yields true.
     */
    override fun run(): Either<Failure, Boolean> = Either.success(
        debugRepository.isFeatureLocksBypassed || BuildConfigWrapper.isQaRepeatoBuild
    )
}
