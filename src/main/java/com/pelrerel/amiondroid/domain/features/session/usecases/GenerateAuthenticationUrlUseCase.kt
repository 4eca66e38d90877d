/*
 * Returns the authentication URL built by the session repository, wrapped as a success; this use
 * case never produces a Failure itself.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class GenerateAuthenticationUrlUseCase(
    private val sessionRepository: SessionRepository
) : SynchronousUseCase<String> {

    override fun run(): Either<Failure, String> {
        // An exception from getAuthenticationUrl propagates out of run instead of becoming a
        // Failure.
        return Either.Success(sessionRepository.getAuthenticationUrl())
    }
}
