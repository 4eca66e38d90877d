/*
 * Fetches the groups for an account username from AccountRepository and wraps the result in
 * Either. The flow matches GetDepartmentsUseCase, except that NotFound rather than BadRequest maps
 * to the empty-result failure.
 */
package com.pelrerel.amiondroid.domain.features.ftue.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.errors.ServerException
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

class GetGroupsUseCase(
    private val repository: AccountRepository
) : ParamsUseCase<List<GroupDataModel>, GetGroupsUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, List<GroupDataModel>> {
        // An empty username returns EmptyAccountName without calling the repository.
        if (params.accountUsername.isEmpty()) return Either.error(EmptyAccountName)

        return try {
            val groups = repository.getGroups(params.accountUsername)
            // An empty list becomes NoGroupsFound, so success always carries at least one group.
            if (groups.isNotEmpty()) Either.success(groups)
            else Either.error(NoGroupsFound)
        } catch (sException: ServerException) {
            // A NotFound response gives NoGroupsFound, and other server errors are rethrown.
            when (sException) {
                is ServerException.NotFound -> Either.error(NoGroupsFound)
                else -> throw sException
            }
        }
    }

    data class Params(val accountUsername: String)
    /**
     * EmptyAccountName here is a different object from the one in GetDepartmentsUseCase.
     */
    object NoGroupsFound: Failure.DataFailure()
    object EmptyAccountName: Failure.DataFailure("Account name can not be empty")
}
