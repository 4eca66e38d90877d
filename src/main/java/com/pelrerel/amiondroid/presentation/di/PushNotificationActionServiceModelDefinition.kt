/*
 * Koin definition that builds a PushNotificationActionServiceModel from a single dependency
 * resolved from the scope.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.pushnotifications.action.PushNotificationActionServiceModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationActionServiceModelDefinition : (Scope, ParametersHolder) -> PushNotificationActionServiceModel {
  override fun invoke(scope: Scope, params: ParametersHolder): PushNotificationActionServiceModel {
    // Registered as factory, so each injection constructs a new model; get() throws if the
    // parameter's type has no binding.
    return PushNotificationActionServiceModel(
      scope.get()
    )
  }
}
