/*
 * Creates IntentNavigator from the Application. Unlike the definitions that call
 * androidApplication, this one resolves Application by type with scope.get.
 */
package com.pelrerel.amiondroid.presentation.di

import android.app.Application
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IntentNavigatorDefinition : (Scope, ParametersHolder) -> IntentNavigator {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): IntentNavigator =
        IntentNavigator(application = scope.get<Application>())
}
