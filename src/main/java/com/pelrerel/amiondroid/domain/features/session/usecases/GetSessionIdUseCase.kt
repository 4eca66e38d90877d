/*
 * Returns the session repository's current session id wrapped in a successful Either.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class GetSessionIdUseCase(
    private val sessionRepository: SessionRepository,
) : SynchronousUseCase<String> {

    override fun run(): Either<Failure, String> {
        // Only a success value is built here, so an exception from getSessionId propagates to the
        // caller instead of becoming a Failure.
        return Either.success(sessionRepository.getSessionId())
    }
}
