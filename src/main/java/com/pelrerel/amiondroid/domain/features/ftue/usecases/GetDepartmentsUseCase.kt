/*
 * Fetches the departments for an account username from AccountRepository and maps the outcomes to
 * Either. Blank input and empty results become typed failures. A BadRequest from the server also
 * becomes a failure, and other server errors are rethrown to the caller.
 */
package com.pelrerel.amiondroid.domain.features.ftue.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.errors.ServerException
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

class GetDepartmentsUseCase(
    private val repository: AccountRepository
) : ParamsUseCase<List<AccountDataModel>, GetDepartmentsUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, List<AccountDataModel>> {
        // An empty username fails before any repository call is made.
        if (params.accountUsername.isEmpty()) return Either.error(EmptyAccountName)

        return try {
            val departments = repository.getDepartments(params.accountUsername)
            // An empty list is reported as NoDepartmentsFound, not as a success.
            if (departments.isNotEmpty()) Either.success(departments)
            else Either.error(NoDepartmentsFound)
        } catch (sException: ServerException) {
            // Only BadRequest is turned into NoDepartmentsFound, and every other ServerException
            // propagates.
            when (sException) {
                is ServerException.BadRequest -> Either.error(NoDepartmentsFound)
                else -> throw sException
            }
        }
    }

    data class Params(val accountUsername: String)
    /**
     * The failure objects are singletons, so callers can compare them by identity.
     */
    object NoDepartmentsFound: Failure.DataFailure()
    object EmptyAccountName: Failure.DataFailure("Account name can not be empty")
}
