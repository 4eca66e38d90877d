/*
 * Builds a DeleteAccountSubscriptionUseCase for Koin, resolving the account, shift and colors
 * repositories from the scope it is given.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.DeleteAccountSubscriptionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteAccountSubscriptionUseCaseFactory : (Scope, ParametersHolder) -> DeleteAccountSubscriptionUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): DeleteAccountSubscriptionUseCase {
        // Each argument is looked up by its declared type, so all three repositories must be
        // registered in this scope, or the build fails.
        return DeleteAccountSubscriptionUseCase(
            accountRepository = scope.get(),
            shiftRepository = scope.get(),
            colorsRepository = scope.get(),
        )
    }
}
