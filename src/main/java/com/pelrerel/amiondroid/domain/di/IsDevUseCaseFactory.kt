/*
 * Builds an IsDevUseCase for Koin without any dependencies.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.system.usecases.IsDevUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsDevUseCaseFactory : (Scope, ParametersHolder) -> IsDevUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): IsDevUseCase {
        // The constructor takes no arguments, so nothing is resolved from the scope.
        return IsDevUseCase()
    }
}
