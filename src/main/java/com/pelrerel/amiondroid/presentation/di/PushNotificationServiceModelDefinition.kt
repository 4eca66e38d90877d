/*
 * Koin definition that assembles a PushNotificationServiceModel from five constructor
 * dependencies, each resolved from the scope.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationServiceModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationServiceModelDefinition : (Scope, ParametersHolder) -> PushNotificationServiceModel {
  override fun invoke(scope: Scope, params: ParametersHolder): PushNotificationServiceModel {
    // No qualifiers are passed, so two constructor parameters of the same type would receive the
    // same binding.
    return PushNotificationServiceModel(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
