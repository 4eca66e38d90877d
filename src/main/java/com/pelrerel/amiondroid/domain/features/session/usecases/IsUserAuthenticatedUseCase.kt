/*
 * Synchronously reports whether the session repository considers the user authenticated.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository

class IsUserAuthenticatedUseCase(private val sessionRepository: SessionRepository) : SynchronousUseCase<Boolean> {
    override fun run(): Either<Failure, Boolean> {
        // Wraps the repository flag as is, so this use case never returns a failure.
        return Either.Success(sessionRepository.isAuthenticated)
    }
}
