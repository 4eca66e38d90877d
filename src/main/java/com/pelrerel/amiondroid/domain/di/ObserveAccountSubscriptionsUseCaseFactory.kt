/*
 * Builds an ObserveAccountSubscriptionsUseCase for Koin, resolving the account repository from the
 * given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.ObserveAccountSubscriptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveAccountSubscriptionsUseCaseFactory : (Scope, ParametersHolder) -> ObserveAccountSubscriptionsUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): ObserveAccountSubscriptionsUseCase {
        // The repository type here is the one the other account use cases in this package also
        // resolve from the scope.
        return ObserveAccountSubscriptionsUseCase(
            accountRepository = scope.get(),
        )
    }
}
