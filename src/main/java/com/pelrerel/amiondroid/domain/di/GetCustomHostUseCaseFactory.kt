/*
 * Builds a GetCustomHostUseCase for Koin from the scope that resolves it.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [GetCustomHostUseCase] Factory
 */
internal object GetCustomHostUseCaseFactory : Function2<Scope, ParametersHolder, GetCustomHostUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCustomHostUseCase {
        // scope.get() picks the definition by the type of the environmentEditorPrefs parameter; if
        // none is defined, Koin throws when this factory runs.
        return GetCustomHostUseCase(environmentEditorPrefs = scope.get())
    }
}
