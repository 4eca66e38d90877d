/*
 * Builds an IsQaUseCase for Koin without any dependencies.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.system.usecases.IsQaUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsQaUseCaseFactory : (Scope, ParametersHolder) -> IsQaUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): IsQaUseCase {
        // The constructor takes no arguments, so nothing is resolved from the scope.
        return IsQaUseCase()
    }
}
