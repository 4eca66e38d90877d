/*
 * Fetches the stored account subscriptions and turns an absent or empty result into the shared
 * NoAccountSubscriptionsFound failure, so callers get success only with at least one subscription.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

class GetAccountSubscriptionsUseCase(private val accountRepository: AccountRepository) : BaseUseCase<List<AccountDataModel>> {

    override suspend fun run(): Either<Failure, List<AccountDataModel>> {
        val accountSubscription = accountRepository.getAccountSubscriptions()

        // isNullOrEmpty covers a null list as well as an empty one, so a null never comes back as
        // success.
        return if (accountSubscription.isNullOrEmpty()) {
            Either.error(NoAccountSubscriptionsFound)
        } else {
            Either.success(accountSubscription)
        }
    }

    object NoAccountSubscriptionsFound : Failure.DataFailure("No account subscriptions found.")
}
