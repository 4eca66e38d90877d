/*
 * Builds a GetSupportEmailDataUseCase for Koin, composing four other use cases resolved from the
 * given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.system.usecases.GetSupportEmailDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSupportEmailDataUseCaseFactory : (Scope, ParametersHolder) -> GetSupportEmailDataUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetSupportEmailDataUseCase {
        // Each of the four lookups builds or fetches its own dependency graph, so the current
        // login account one also needs repositories and the subscriptions use case.
        return GetSupportEmailDataUseCase(
            getCurrentLoginAccountUseCase = scope.get(),
            getVersionUseCase = scope.get(),
            isUserAuthenticatedUseCase = scope.get(),
            getDoxProfileUseCase = scope.get(),
        )
    }
}
