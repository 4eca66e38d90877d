/*
 * Finds the account subscription whose username equals the one the repository has stored, by
 * reading that username first and then searching the list from GetAccountSubscriptionsUseCase; it
 * returns NoAccountFound when nothing matches.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

class GetCurrentLoginAccountUseCase(
    private val accountRepository: AccountRepository,
    private val getAccountSubscriptionsUseCase: GetAccountSubscriptionsUseCase
) : BaseUseCase<AccountDataModel> {

    override suspend fun run(): Either<Failure, AccountDataModel> {
        val username = accountRepository.getCurrentAccountUsername()
        // The list is unwrapped with getOrThrow rather than mapped to a Failure; with several
        // equal usernames only the first is returned.
        getAccountSubscriptionsUseCase().getOrThrow()
            .firstOrNull { it.username == username }
            ?.let { accountDataModel ->
                return Either.success(accountDataModel)
            } ?: return Either.error(NoAccountFound)
    }

    object NoAccountFound : Failure.DataFailure("No account subscription found for stored user name.")
}
