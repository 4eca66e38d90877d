/*
 * Builds a GetCurrentLoginAccountUseCase for Koin from the account repository and the
 * subscriptions use case in the given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentLoginAccountUseCaseFactory : (Scope, ParametersHolder) -> GetCurrentLoginAccountUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetCurrentLoginAccountUseCase {
        // Both arguments resolve from one scope, so the subscriptions use case's own repository
        // lookup must also succeed here.
        return GetCurrentLoginAccountUseCase(
            accountRepository = scope.get(),
            getAccountSubscriptionsUseCase = scope.get(),
        )
    }
}
