/*
 * Returns the session repository's current authorized user as a success. It does no authentication
 * check of its own, so GetDoxProfileUseCase pairs it with IsAuthenticatedUseCase.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class GetAuthorizedUserUseCase(
    private val sessionRepository: SessionRepository
) : SynchronousUseCase<AuthorizedUserDataModel> {

    override fun run(): Either<Failure, AuthorizedUserDataModel> {
        // It is synchronous, so callers can read the user without a coroutine.
        return Either.success(sessionRepository.getAuthorizedUser())
    }
}
