/*
 * Exposes the app-initialized flag held in SystemCache as a flow of Either results that follows
 * the FlowUseCase contract; Koin's @Factory gives each injection a new instance.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.sources.SystemCache
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveAppInitializedUseCase(
    private val systemCache: SystemCache,
) : FlowUseCase<Boolean> {
    /**
     * A null cache value is emitted as false, and each value is wrapped as success, so this
     * mapping never emits a failure.
     */
    override fun run(): Flow<Either<Failure, Boolean>> =
        systemCache.observeAppInitialized().map { it ?: false }.map { Either.success(it) }
}
