/*
 * Adds a login account by username through AccountRepository and accepts it only if the returned
 * account reports itself active. Each outcome becomes one of three Failure objects or a success.
 * Exceptions thrown by the repository call or by isActive are caught and reported as
 * AddLoginAccountSubscriptionFailure instead of propagating.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases.login

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.AccountDataModel
import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import org.koin.core.annotation.Factory

@Factory
class AddLoginAccountUseCase(
    private val accountRepository: AccountRepository,
) : ParamsUseCase<AccountDataModel, AddLoginAccountUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, AccountDataModel> {
        // This check comes before the repository call, so an empty username never triggers an add.
        if (params.username.isEmpty()) return Either.error(LoginAccountSubscriptionEmptyFailure)

        val account = try {
            accountRepository.addLoginAccount(params.username)
        } catch (e: Exception) {
            return Either.error(AddLoginAccountSubscriptionFailure)
        }
        // An inactive account gives LoginAccountInactiveFailure even though addLoginAccount has
        // already run. Nothing in this method undoes that call.
        return try {
            if (account.isActive()) Either.success(account) else Either.error(LoginAccountInactiveFailure)
        } catch (e: Exception) {
            Either.error(AddLoginAccountSubscriptionFailure)
        }
    }

    object AddLoginAccountSubscriptionFailure :
        Failure.DataFailure(message = "Failed to add login account subscription")
    object LoginAccountSubscriptionEmptyFailure :
        Failure.DataFailure(message = "Login account S=subscription can not be empty")
    object LoginAccountInactiveFailure :
        Failure.DataFailure(message = "Targeted login account has no active groups")

    data class Params(val username: String)
}
