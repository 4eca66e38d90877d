/*
 * Asks the session repository to fetch the authorized user and reports success once that suspend
 * call returns.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class FetchAuthorizedUserUseCase(
    val sessionRepository: SessionRepository
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        // Any value the fetch returns is discarded, so only a thrown exception prevents the
        // success below.
        sessionRepository.fetchAuthorizedUser()
        return Unit.success()
    }
}
