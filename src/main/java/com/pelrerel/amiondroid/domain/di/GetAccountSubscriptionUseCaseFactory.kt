/*
 * Builds a GetAccountSubscriptionUseCase for Koin on top of another use case rather than a
 * repository.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAccountSubscriptionUseCaseFactory : (Scope, ParametersHolder) -> GetAccountSubscriptionUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetAccountSubscriptionUseCase {
        // Koin must also be able to build GetAccountSubscriptionsUseCase in this scope, or this
        // lookup fails.
        return GetAccountSubscriptionUseCase(getAccountSubscriptionsUseCase = scope.get())
    }
}
