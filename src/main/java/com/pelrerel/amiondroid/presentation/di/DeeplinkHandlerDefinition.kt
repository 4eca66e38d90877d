/*
 * Wires DeeplinkHandler with the Navigator and the use case that stores the saved selected tab.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetSavedSelectedTabUseCase
import com.pelrerel.amiondroid.presentation.utils.navigation.DeeplinkHandler
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeeplinkHandlerDefinition : (Scope, ParametersHolder) -> DeeplinkHandler {
    /**
     * Both dependencies are resolved by type when this runs, and a missing binding for either
     * fails the whole construction.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeeplinkHandler =
        DeeplinkHandler(
            navigator = scope.get<Navigator>(),
            setSavedSelectedTabUseCase = scope.get<SetSavedSelectedTabUseCase>()
        )
}
