/*
 * Builds an AddAccountSubscriptionUseCase for Koin by resolving its account repository from the
 * scope it is given.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.AddAccountSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddAccountSubscriptionUseCaseFactory : (Scope, ParametersHolder) -> AddAccountSubscriptionUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): AddAccountSubscriptionUseCase {
        // The repository's type is inferred from the constructor parameter, so Koin fails the
        // lookup if that scope holds no matching definition.
        return AddAccountSubscriptionUseCase(
            accountRepository = scope.get(),
        )
    }
}
