/*
 * Builds a GetAccountSubscriptionsUseCase for Koin, giving it the account repository from the
 * given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAccountSubscriptionsUseCaseFactory : (Scope, ParametersHolder) -> GetAccountSubscriptionsUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetAccountSubscriptionsUseCase {
        // This use case is itself a dependency of several others built in this package, so its
        // repository must resolve first.
        return GetAccountSubscriptionsUseCase(
            accountRepository = scope.get(),
        )
    }
}
