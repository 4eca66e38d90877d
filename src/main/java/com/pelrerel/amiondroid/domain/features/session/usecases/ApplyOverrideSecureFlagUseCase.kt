/*
 * Writes the caller's choice to override the secure flag into the session data store and reports
 * success once the suspend write returns.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.session.sources.SessionDataStore
import org.koin.core.annotation.Factory

@Factory
class ApplyOverrideSecureFlagUseCase (private val sessionDataSource: SessionDataStore) :
    ParamsUseCase<Unit, ApplyOverrideSecureFlagUseCase.Params> {

    data class Params(val shouldOverride: Boolean)

    /**
     * No error is mapped here, so an exception from applyOverrideSecureFlag reaches the caller
     * rather than an Either error.
     */
    override suspend fun run(params: Params): Either<Failure, Unit> {
        sessionDataSource.applyOverrideSecureFlag(params.shouldOverride)
        return Unit.success()
    }
}
