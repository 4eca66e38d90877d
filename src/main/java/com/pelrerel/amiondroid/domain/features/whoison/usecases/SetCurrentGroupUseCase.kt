/*
 * Sets the current group by id, but only after confirming the id belongs to the groups loaded for
 * the current base account's username. If no group matches, it returns NoGroupFound and stores
 * nothing.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase

class SetCurrentGroupUseCase(
    private val getCurrentBaseAccountUseCase: GetCurrentBaseAccountUseCase,
    private val getGroupsUseCase: GetGroupsUseCase,
    private val accountRepository: AccountRepository
) : ParamsUseCase<Unit, SetCurrentGroupUseCase.Params> {

    data class Params(val groupId: Long)

    object NoGroupFound : Failure.DataFailure("No group found in groups for account username")

    override suspend fun run(params: Params): Either<Failure, Unit> {
        /**
         * The lookup key is the current base account's username, not the login account's.
         */
        val loginAccountUsername = getCurrentBaseAccountUseCase().getOrThrow().username

        val groupsParams = GetGroupsUseCase.Params(loginAccountUsername)

        val groupModel =
            getGroupsUseCase(groupsParams).getOrThrow().firstOrNull {
                it.id == params.groupId
            }
                ?: return Either.error(NoGroupFound)

        /**
         * The id stored is the matched model's id, which equals params.groupId.
         */
        accountRepository.setCurrentGroupId(groupModel.id)

        return Unit.success()
    }
}
