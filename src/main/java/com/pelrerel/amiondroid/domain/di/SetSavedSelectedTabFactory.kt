/*
 * Builds a SetSavedSelectedTabUseCase around the NavigationPrefs resolved from the Koin scope.
 * GetSavedSelectedTabFactory reads through the same source type.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetSavedSelectedTabFactory : (Scope, ParametersHolder) -> SetSavedSelectedTabUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SetSavedSelectedTabUseCase(
        navigationPrefs = scope.get<NavigationPrefs>()
    )
}
