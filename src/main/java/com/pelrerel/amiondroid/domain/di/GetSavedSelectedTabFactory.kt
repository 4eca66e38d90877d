/*
 * Builds a GetSavedSelectedTabUseCase around the NavigationPrefs source taken from the Koin scope.
 * SetSavedSelectedTabFactory wires its counterpart from the same type.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetSavedSelectedTabUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSavedSelectedTabFactory : (Scope, ParametersHolder) -> GetSavedSelectedTabUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GetSavedSelectedTabUseCase(
        navigationPrefs = scope.get<NavigationPrefs>()
    )
}
