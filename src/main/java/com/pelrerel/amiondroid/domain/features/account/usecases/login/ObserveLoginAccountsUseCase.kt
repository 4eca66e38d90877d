/*
 * Observes the login accounts as a Flow and maps each emission to an Either. A non-empty list
 * becomes a success, and an empty one becomes the NoLoginAccountsFound failure.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.login

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveLoginAccountsUseCase(
    private val accountRepository: AccountRepository
) : FlowUseCase<List<AccountDataModel>> {

    object NoLoginAccountsFound : Failure.DataFailure("No login account subscriptions found.")

    override fun run(): Flow<Either<Failure, List<AccountDataModel>>> {
        /**
         * The check runs on each emission, so a stream that goes from some accounts to none and
         * back emits an error and then a success again without completing.
         */
        return accountRepository.observeLoginAccounts()
            .map { accounts ->
                if (accounts.isNotEmpty()) {
                    Either.success(accounts)
                } else {
                    Either.error(NoLoginAccountsFound)
                }
            }
    }
}
