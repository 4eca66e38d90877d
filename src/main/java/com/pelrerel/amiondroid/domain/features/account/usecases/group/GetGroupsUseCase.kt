/*
 * Loads the groups of one account from AccountRepository and returns an Either. Both an empty list
 * and a server NotFound become NoGroupsFound. The username check runs first, so an empty name
 * never reaches the repository. Other ServerException subtypes, and any exception that is not a
 * ServerException, are not caught here and propagate out of run.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.group

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.errors.ServerException
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import org.koin.core.annotation.Factory

@Factory
class GetGroupsUseCase(
    private val repository: AccountRepository
) : ParamsUseCase<List<GroupDataModel>, GetGroupsUseCase.Params> {

    data class Params(
        val accountUsername: String
    )

    object EmptyAccountName : Failure.DataFailure(message = "Account name can not be empty")
    object NoGroupsFound : Failure.DataFailure()

    override suspend fun run(params: Params): Either<Failure, List<GroupDataModel>> {
        if (params.accountUsername.isEmpty()) return Either.error(EmptyAccountName)

        /**
         * The return inside the catch leaves run directly, so list is only assigned when the
         * repository call succeeds.
         */
        val list = try {
            repository.getGroups(params.accountUsername)
        } catch (exception: ServerException) {
            // A missing resource on the server means the account has no groups
            when (exception) {
                is ServerException.NotFound -> return Either.error(NoGroupsFound)
                else -> throw exception
            }
        }
        /**
         * An empty list is treated the same as NotFound, so callers cannot tell the two cases
         * apart.
         */
        return if (list.isNotEmpty()) Either.success(list) else Either.error(NoGroupsFound)
    }
}
