/*
 * Builds a SetCurrentLoginAccountUseCase for Koin from the account repository and three use cases
 * covering subscriptions and groups.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.SetCurrentLoginAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetCurrentLoginAccountUseCaseFactory : (Scope, ParametersHolder) -> SetCurrentLoginAccountUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): SetCurrentLoginAccountUseCase {
        // All four resolve from one scope, so the group use cases must be registered alongside the
        // account ones for this build to succeed.
        return SetCurrentLoginAccountUseCase(
            accountRepository = scope.get(),
            getAccountSubscriptionsUseCase = scope.get(),
            getGroupsUseCase = scope.get(),
            setCurrentGroupUseCase = scope.get(),
        )
    }
}
