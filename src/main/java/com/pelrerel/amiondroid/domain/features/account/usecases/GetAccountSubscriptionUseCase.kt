/*
 * Looks up one account subscription by username by reusing the use case that lists every
 * subscription.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel

class GetAccountSubscriptionUseCase(private val getAccountSubscriptionsUseCase: GetAccountSubscriptionsUseCase) :
        ParamsUseCase<AccountDataModel, GetAccountSubscriptionUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, AccountDataModel> {
        // getOrDefault puts an empty list in place of a failed listing, so the no-subscriptions
        // error ends as NoAccountSubscriptionFound below.
        val accounts = getAccountSubscriptionsUseCase.invoke().getOrDefault(emptyList())
        // find keeps the first exact username match, so with duplicate usernames the earliest in
        // the list wins.
        val account = accounts.find { it.username == params.accountUsername }
        return account?.let { Either.success(it) } ?: Either.error(NoAccountSubscriptionFound(params.accountUsername))
    }

    data class Params(val accountUsername: String)
    /**
     * Carries the requested username into the failure message.
     */
    data class NoAccountSubscriptionFound(val accountUsername: String) : Failure.DataFailure("No account subscription found for $accountUsername")
}
