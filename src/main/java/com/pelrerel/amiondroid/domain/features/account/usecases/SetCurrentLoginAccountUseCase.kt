/*
 * Makes the account whose username or name equals the given text the current login account, and
 * returns a Failure for an empty text, an unknown account or an account without groups. It
 * searches the accounts from getAccountSubscriptionsUseCase, stores the matched account's username
 * through the repository, and only then handles the group. When the account has exactly one group,
 * it also looks up the groups and makes the first one the current group.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetCurrentGroupUseCase

class SetCurrentLoginAccountUseCase(
    private val accountRepository: AccountRepository,
    private val getAccountSubscriptionsUseCase: GetAccountSubscriptionsUseCase,
    private val getGroupsUseCase: GetGroupsUseCase,
    private val setCurrentGroupUseCase: SetCurrentGroupUseCase
) : ParamsUseCase<Unit, SetCurrentLoginAccountUseCase.Params> {

    data class Params(
        val username: String
    )

    object NameEmptyFailure : Failure.DataFailure("Account name can not be empty.")
    object NotFoundFailure : Failure.DataFailure("No stored account found for name.")
    object InvalidAccountFailure : Failure.DataFailure("Account has no groups and is invalid")

    override suspend fun run(params: Params): Either<Failure, Unit> {
        when {
            // An empty username returns at once, before any subscription lookup.
            params.username.isEmpty() -> return Either.error(NameEmptyFailure)
            else -> {
                // The text may match either username or name, the first account that matches wins,
                // and when none matches the method returns NotFoundFailure.
                val account =
                    getAccountSubscriptionsUseCase
                        .invoke()
                        .getOrThrow()
                        .firstOrNull { account ->
                            account.username == params.username ||
                                account.name == params.username
                        }
                        ?: return Either.error(NotFoundFailure)
                val groupCount = account.groupsCount
                // The zero-groups check comes before setCurrentAccountUsername, so an invalid
                // account is never stored as current.
                if (groupCount == 0) return Either.error(InvalidAccountFailure)
                // The account's username is stored even when the given text matched its name.
                accountRepository.setCurrentAccountUsername(account.username)
                // An account with a single group gets that group selected right away
                if (groupCount == 1) {
                    // When the group lookup returns no value, the group step is skipped and the
                    // method still returns success; the result of setCurrentGroupUseCase is also
                    // not checked.
                    getGroupsUseCase
                        .invoke(GetGroupsUseCase.Params(account.username))
                        .getOrNull()?.first()?.id?.let { groupId ->
                            setCurrentGroupUseCase.invoke(SetCurrentGroupUseCase.Params(groupId))
                        }
                }
            }
        }
        return Unit.success()
    }
}
