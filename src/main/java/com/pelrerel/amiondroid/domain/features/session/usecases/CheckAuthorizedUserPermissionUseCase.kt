/*
 * Checks whether the currently authorized user holds a named permission and returns the answer as
 * a success.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class CheckAuthorizedUserPermissionUseCase(
    private val sessionRepository: SessionRepository
) : SynchronousParamsUseCase<Boolean, CheckAuthorizedUserPermissionUseCase.Params> {

    override fun run(params: Params): Either<Failure, Boolean> {
        // A null permissions list gives false rather than an error, and the check is exact
        // containment of the given string.
        return Either.success(sessionRepository.getAuthorizedUser().permissions?.contains(params.permission) ?: false)
    }

    data class Params(val permission: String)
}
