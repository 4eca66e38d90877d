/*
 * Hands a redirect URL to the session repository and reports the result as an Either. Any thrown
 * Exception is mapped to an AuthFailure.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class HandleRedirectUrlUseCase(
    private val sessionRepository: SessionRepository
) : ParamsUseCase<Unit, HandleRedirectUrlUseCase.Params> {
    data class Params(val url: String)
    data class AuthFailure(val failure: String) : Failure.DataFailure(failure)

    override suspend fun run(params: Params): Either<Failure, Unit> {
        return try {
            sessionRepository.handleRedirectUrl(params.url)
            Unit.success()
        } catch (error: Exception) {
            // Only the message text survives, so the exception type is lost. A null message
            // becomes the string "null" through toString on a nullable value.
            Either.error(AuthFailure(error.message.toString()))
        }
    }
}
