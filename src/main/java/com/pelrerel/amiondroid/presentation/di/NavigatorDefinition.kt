/*
 * Koin definition creating a Navigator with no dependencies; PresentationComponent registers it as
 * single, so one instance is shared.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigatorDefinition : (Scope, ParametersHolder) -> Navigator {
  override fun invoke(scope: Scope, params: ParametersHolder): Navigator {
    return Navigator()
  }
}
