/*
 * Builds a RemoveMaestroHeaderUseCase for Koin with the same named dependencies as
 * AddMaestroHeaderUseCase: environmentEditorPrefs and getUrlHostUseCase.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.RemoveMaestroHeaderUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [RemoveMaestroHeaderUseCase] Factory
 */
internal object RemoveMaestroHeaderUseCaseFactory : Function2<Scope, ParametersHolder, RemoveMaestroHeaderUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveMaestroHeaderUseCase {
        // Each scope.get() resolves by its parameter's type, so both arguments come from whatever
        // Koin has registered for those types.
        return RemoveMaestroHeaderUseCase(
            environmentEditorPrefs = scope.get(),
            getUrlHostUseCase = scope.get(),
        )
    }
}
