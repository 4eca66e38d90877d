/*
 * Loads the login accounts once from AccountRepository and wraps them in an Either. An empty list
 * becomes the NoAccountSubscriptionsFound failure, so callers never receive an empty success.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.login

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import org.koin.core.annotation.Factory

@Factory
class GetLoginAccountsUseCase(
    private val accountRepository: AccountRepository,
) : BaseUseCase<List<AccountDataModel>> {

    object NoAccountSubscriptionsFound : Failure.DataFailure("No account subscriptions found.")

    override suspend fun run(): Either<Failure, List<AccountDataModel>> {
        val accounts = accountRepository.getLoginAccounts()
        /**
         * Emptiness is the only check, so any list of one or more accounts is returned unchanged
         * as the success value.
         */
        return if (accounts.isNotEmpty()) {
            Either.success(accounts)
        } else {
            Either.error(NoAccountSubscriptionsFound)
        }
    }
}
