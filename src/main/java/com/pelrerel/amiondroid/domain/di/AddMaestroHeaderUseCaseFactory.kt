/*
 * Builds an AddMaestroHeaderUseCase for Koin, taking both of its dependencies from the resolving
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddMaestroHeaderUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [AddMaestroHeaderUseCase] Factory
 */
internal object AddMaestroHeaderUseCaseFactory : Function2<Scope, ParametersHolder, AddMaestroHeaderUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddMaestroHeaderUseCase {
        // Each scope.get() resolves by its parameter's inferred type, so both types need a
        // definition that can be reached from this scope.
        return AddMaestroHeaderUseCase(
            environmentEditorPrefs = scope.get(),
            getUrlHostUseCase = scope.get(),
        )
    }
}
