/*
 * Builds DefaultWebViewUrlHandler around whichever Navigator instance Koin returns for this scope.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.utils.DefaultWebViewUrlHandler
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultWebViewUrlHandlerDefinition : (Scope, ParametersHolder) -> DefaultWebViewUrlHandler {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DefaultWebViewUrlHandler =
        DefaultWebViewUrlHandler(scope.get<Navigator>())
}
