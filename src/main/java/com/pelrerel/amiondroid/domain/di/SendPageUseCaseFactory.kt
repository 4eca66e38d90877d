/*
 * Builds a SendPageUseCase for Koin, giving it the shift repository from the given scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.usecases.SendPageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendPageUseCaseFactory : (Scope, ParametersHolder) -> SendPageUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): SendPageUseCase {
        // The shift repository is found by the constructor parameter's type and must be registered
        // in this scope.
        return SendPageUseCase(
            shiftRepository = scope.get(),
        )
    }
}
