/*
 * Records whether the app has been initialized by writing the given flag to the system cache, then
 * reports success.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.sources.SystemCache
import org.koin.core.annotation.Factory

@Factory
class ApplyAppInitializedUseCase(private val systemCache: SystemCache) :
    ParamsUseCase<Unit, ApplyAppInitializedUseCase.Params> {
    data class Params(val initialized: Boolean)

    /**
     * Any exception thrown by the cache write propagates to the caller instead of becoming a
     * Failure result.
     */
    override suspend fun run(params: Params): Either<Failure, Unit> {
        systemCache.applyAppInitialized(params.initialized)
        return Unit.success()
    }
}
