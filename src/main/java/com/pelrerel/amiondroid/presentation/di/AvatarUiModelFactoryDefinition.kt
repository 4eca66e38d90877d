/*
 * Koin definition that constructs an AvatarUiModelFactory with no arguments, ignoring scope and
 * parameters, so each invocation returns a new instance.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvatarUiModelFactoryDefinition : (Scope, ParametersHolder) -> AvatarUiModelFactory {
  override fun invoke(scope: Scope, params: ParametersHolder): AvatarUiModelFactory {
    return AvatarUiModelFactory()
  }
}
