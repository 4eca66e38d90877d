/*
 * Builds a GetDoxProfileUseCase for Koin, resolving the account repository from the given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDoxProfileUseCaseFactory : (Scope, ParametersHolder) -> GetDoxProfileUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetDoxProfileUseCase {
        // The same account repository type also feeds the subscription and login account use cases
        // built here.
        return GetDoxProfileUseCase(
            accountRepository = scope.get(),
        )
    }
}
