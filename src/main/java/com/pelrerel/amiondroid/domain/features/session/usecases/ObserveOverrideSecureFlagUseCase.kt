/*
 * Maps the stored override-secure-flag stream to a Boolean wrapped in Either.success. The result
 * is true whenever the build is not a release or the stored value is true.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.session.sources.SessionDataStore
import com.pelrerel.amiondroid.domain.features.system.usecases.IsReleaseUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveOverrideSecureFlagUseCase(
    private val sessionDataSource: SessionDataStore,
    private val isReleaseUseCase: IsReleaseUseCase,
) : FlowUseCase<Boolean> {
    /**
     * The release check runs again on every emission. A null stored value counts as false, so a
     * release build with null yields false.
     */
    override fun run(): Flow<Either<Failure, Boolean>> = sessionDataSource
        .observeOverrideSecureFlag()
        .map { overrideSecureFlag ->
            !isReleaseUseCase().getOrThrow() || overrideSecureFlag == true
        }
        .map { Either.success(it) }
}
