/*
 * Reports whether the current authorized user's permission list contains the given permission
 * string, wrapped in a success result.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.auth.contracts.repositories.SessionRepository

class CheckAuthorizedUserPermissionUseCase(
    private val sessionRepository: SessionRepository
) :
    SynchronousParamsUseCase<Boolean, CheckAuthorizedUserPermissionUseCase.Params> {
    data class Params(val permission: String)

    /**
     * A null permission list counts as empty, so the result is false. The match is on the exact
     * string.
     */
    override fun run(params: Params): Either<Failure, Boolean> = Either.success(
        sessionRepository.getAuthorizedUser().permissions.orEmpty().contains(params.permission)
    )
}
