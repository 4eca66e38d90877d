/*
 * Builds a RemoveMaestroHeadersUseCase for Koin, wiring four dependencies from the resolving
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveMaestroHeadersUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [RemoveMaestroHeadersUseCase] Factory
 */
internal object RemoveMaestroHeadersUseCaseFactory : Function2<Scope, ParametersHolder, RemoveMaestroHeadersUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveMaestroHeadersUseCase {
        // Every argument is resolved by its parameter's declared type, so each of the four types
        // needs a Koin definition, or construction throws before the use case exists.
        return RemoveMaestroHeadersUseCase(
            environmentEditorPrefs = scope.get(),
            getCurrentEnvironmentUseCase = scope.get(),
            getCustomHostUseCase = scope.get(),
            getUrlHostUseCase = scope.get(),
        )
    }
}
