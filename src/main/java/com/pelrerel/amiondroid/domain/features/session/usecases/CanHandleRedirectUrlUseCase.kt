/*
 * Reports whether the session repository can handle a given redirect Uri, and always returns that
 * answer as a success.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import android.net.Uri
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class CanHandleRedirectUrlUseCase(private val sessionRepository: SessionRepository) :
    SynchronousParamsUseCase<Boolean, CanHandleRedirectUrlUseCase.Params> {

    override fun run(params: Params): Either<Failure, Boolean> {
        // The Uri is passed on as a string, and a null Uri becomes a null string, so the
        // repository decides what a missing url means.
        return Either.success(sessionRepository.canHandleRedirectUrl(params.url?.toString()))
    }

    data class Params(val url: Uri?)
}
