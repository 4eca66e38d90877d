/*
 * Builds an IsMaestroHeaderEnabledUseCase for Koin, reading its environmentEditorPrefs dependency
 * from the resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsMaestroHeaderEnabledUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [IsMaestroHeaderEnabledUseCase] Factory
 */
internal object IsMaestroHeaderEnabledUseCaseFactory : Function2<Scope, ParametersHolder, IsMaestroHeaderEnabledUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsMaestroHeaderEnabledUseCase {
        // The lookup type is inferred from the named parameter, which is the same name the
        // custom-host and Maestro factories in this package resolve.
        return IsMaestroHeaderEnabledUseCase(environmentEditorPrefs = scope.get())
    }
}
