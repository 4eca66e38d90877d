/*
 * Asks the session repository to grant access for a QR-code nonce and turns the outcome into an
 * Either. Success carries Unit, and any thrown Exception becomes one of the two DataFailure types
 * declared here.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import app.core.AuthHttpException
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class GrantQrCodeAccessUseCase(
    private val sessionRepository: SessionRepository
) : ParamsUseCase<Unit, GrantQrCodeAccessUseCase.Params> {
    data class Params(val nonce: String)

    data class AuthFailure(val failure: String) : Failure.DataFailure(failure)

    object RateLimitReached : Failure.DataFailure("Rate limit reached")

    override suspend fun run(params: Params): Either<Failure, Unit> {
        return try {
            sessionRepository.grantQrCodeAccess(params.nonce)
            Unit.success()
        } catch (error: Exception) {
            // An AuthHttpException with code 429 maps to the RateLimitReached singleton. Any other
            // exception, including other HTTP codes, becomes AuthFailure with the message text,
            // which is the string "null" when the exception has no message.
            return if (error is AuthHttpException && error.code == 429) {
                Either.error(RateLimitReached)
            } else {
                Either.error(AuthFailure(error.message.toString()))
            }
        }
    }
}
