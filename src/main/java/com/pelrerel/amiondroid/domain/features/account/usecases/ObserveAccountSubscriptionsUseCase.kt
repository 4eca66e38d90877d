/*
 * Exposes the repository's stream of account subscriptions as a flow of results, turning each
 * emitted list into a failure when it is empty and into a success otherwise.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveAccountSubscriptionsUseCase(
    private val accountRepository: AccountRepository,
) : FlowUseCase<List<AccountDataModel>> {

    /**
     * Each emission is mapped on its own, so the result can switch between failure and success as
     * the stored list changes.
     */
    override fun run(): Flow<Either<Failure, List<AccountDataModel>>> =
        accountRepository.observeAccountSubscriptions()
            .map { accounts ->
                return@map if (accounts.isEmpty()) {
                    Either.error(NoAccountSubscriptionsFound)
                } else {
                    Either.success(accounts)
                }
            }

    object NoAccountSubscriptionsFound : Failure.DataFailure("No account subscriptions found.")
}
