package com.pelrerel.amiondroid.domain.features.pra.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import org.koin.core.annotation.Factory

/**
 * A use case to tell whether or not the given user roles include the
 * PharmaReviewer role.
 */
@Factory
class IsPRAUserUseCase : SynchronousParamsUseCase<Boolean, IsPRAUserUseCase.Params> {

    /**
     * Matching is exact and case-sensitive, so "pharmareviewer" does not count. An empty roles
     * list gives success(false), and this never returns a failure.
     */
    override fun run(params: Params): Either<Failure, Boolean> =
        Either.success(params.roles.contains(USER_ROLE_PHARMA_REVIEWER))

    data class Params(val roles: List<String>)
}
