/*
 * Reports the session repository's isAuthenticated flag as a successful Either.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class IsAuthenticatedUseCase(
    private val sessionRepository: SessionRepository
) : SynchronousUseCase<Boolean> {

    override fun run(): Either<Failure, Boolean> {
        // The flag is read at call time, so each call reflects the repository's current state. No
        // Failure is built on this path.
        return Either.Success(sessionRepository.isAuthenticated)
    }
}
