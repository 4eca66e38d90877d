/*
 * Builds a GetCurrentAccountContactInfoUseCase for Koin on top of the current login account use
 * case.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentAccountContactInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentAccountContactInfoUseCaseFactory : (Scope, ParametersHolder) -> GetCurrentAccountContactInfoUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetCurrentAccountContactInfoUseCase {
        // Resolving this pulls in GetCurrentLoginAccountUseCase, which in turn needs the account
        // repository and GetAccountSubscriptionsUseCase from the same scope.
        return GetCurrentAccountContactInfoUseCase(
            getCurrentLoginAccountUseCase = scope.get()
        )
    }
}
