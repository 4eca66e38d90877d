/*
 * Resolves the base account's current group by matching a stored group id against the groups
 * fetched for that account's username.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase

class GetCurrentGroupUseCase(
    private val accountRepository: AccountRepository,
    private val getCurrentBaseAccountUseCase: GetCurrentBaseAccountUseCase,
    private val getGroupsUseCase: GetGroupsUseCase,
): BaseUseCase<GroupDataModel> {

    /**
     * Used both when no group id is stored and when no fetched group has that id, so callers
     * cannot tell the cases apart.
     */
    object NoGroupFound : Failure.DataFailure("No current group set in shared prefs")

    override suspend fun run(): Either<Failure, GroupDataModel> {
        /**
         * getOrThrow unwraps this result, so an account failure is not reported as NoGroupFound.
         */
        val currentAccount: AccountDataModel = getCurrentBaseAccountUseCase().getOrThrow()

        val groupId = accountRepository.getCurrentGroupId()
            ?: return Either.error(NoGroupFound)

        /**
         * Groups are compared by id, not name, and find returns the first match.
         */
        return getGroupsUseCase(GetGroupsUseCase.Params(currentAccount.username)).getOrThrow()
            .find { group -> group.id == groupId }
            ?.let { Either.success(it) }
            ?: Either.error(NoGroupFound)
    }
}
