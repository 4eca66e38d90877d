/*
 * Fetches the departments of one account through AccountRepository and returns an Either holding
 * either a non-empty list or a named Failure. The username is checked before any repository call.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.department

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation makes a new instance for each injection request.
 */
@Factory
class GetDepartmentsUseCase(
    private val repository: AccountRepository
) : ParamsUseCase<List<AccountDataModel>, GetDepartmentsUseCase.Params> {

    data class Params(
        val accountUsername: String
    )

    object EmptyAccountName : Failure.DataFailure(message = "Account name can not be empty")
    object NoDepartmentsFound : Failure.DataFailure()

    override suspend fun run(params: Params): Either<Failure, List<AccountDataModel>> {
        /**
         * An empty username fails at once and never reaches the repository. A name made only of
         * spaces is not empty, so it passes.
         */
        if (params.accountUsername.isEmpty()) return Either.error(EmptyAccountName)

        val list = repository.getDepartments(params.accountUsername)
        /**
         * An empty result becomes NoDepartmentsFound, so a success always holds at least one
         * department.
         */
        return if (list.isNotEmpty()) Either.success(list) else Either.error(NoDepartmentsFound)
    }
}
