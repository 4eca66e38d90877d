/*
 * Rejects an empty username, asks the repository to add the subscription, and maps the outcome
 * into an Either. The result is success only when the returned account is active; otherwise it is
 * one of the three fixed failure objects.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository

/**
 * Adds an account subscription for the given username; fails when the username is empty
 * or the account has no active groups.
 */
class AddAccountSubscriptionUseCase(private val accountRepository: AccountRepository)
    : ParamsUseCase<AccountDataModel, AddAccountSubscriptionUseCase.Params> {

    data class Params(val username: String)
    /**
     * Failures are singleton objects, so callers can compare them by identity.
     */
    object AddAccountSubscriptionFailure : Failure.DataFailure("Failed to add subscription")
    object AccountSubscriptionEmptyFailure : Failure.DataFailure("Subscription can not be empty")
    object AccountInactiveFailure : Failure.DataFailure("Targeted account has no active groups")

    override suspend fun run(params: Params): Either<Failure, AccountDataModel> {
        /**
         * Only the empty string is rejected; a blank value such as a single space still reaches
         * the repository.
         */
        if (params.username.isEmpty()) {
            return Either.error(AccountSubscriptionEmptyFailure)
        }

        return try {
            val account = accountRepository.addAccountSubscription(params.username)
            if (account.isActive) {
                Either.success(account)
            } else {
                Either.error(AccountInactiveFailure)
            }
        } catch (error: Exception) {
            Either.error(AddAccountSubscriptionFailure)
        }
    }
}
