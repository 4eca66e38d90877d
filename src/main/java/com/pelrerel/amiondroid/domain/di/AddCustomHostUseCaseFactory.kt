/*
 * Builds an AddCustomHostUseCase for Koin from the scope that resolves it.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.AddCustomHostUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [AddCustomHostUseCase] Factory
 */
internal object AddCustomHostUseCaseFactory : Function2<Scope, ParametersHolder, AddCustomHostUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddCustomHostUseCase {
        // The type that scope.get() looks up is inferred from the environmentEditorPrefs
        // parameter; with no matching definition, Koin throws.
        return AddCustomHostUseCase(environmentEditorPrefs = scope.get())
    }
}
