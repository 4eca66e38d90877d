/*
 * Returns the decoded id-token payload from the session repository, or fails with NoIdTokenFound
 * when the repository gives null.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import app.core.IdTokenPayload
import org.koin.core.annotation.Factory

@Factory
class FetchIdTokenPresentUseCase(
    private val sessionRepository: SessionRepository
) : BaseUseCase<IdTokenPayload> {

    override suspend fun run(): Either<Failure, IdTokenPayload> {
        return sessionRepository.getDecodedIdTokenPayload()
            ?.let { payload -> Either.success(payload) }
            ?: Either.error(NoIdTokenFound)
    }

    /**
     * A single shared failure object lets callers tell the missing-token case apart from other
     * failures.
     */
    object NoIdTokenFound : Failure.DataFailure("No id token found")
}
