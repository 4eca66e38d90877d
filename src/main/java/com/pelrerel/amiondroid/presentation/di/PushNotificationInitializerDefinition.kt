/*
 * Koin definition constructing PushNotificationInitializer from three dependencies resolved in the
 * scope.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.pushnotifications.notification.PushNotificationInitializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationInitializerDefinition : (Scope, ParametersHolder) -> PushNotificationInitializer {
  override fun invoke(scope: Scope, params: ParametersHolder): PushNotificationInitializer {
    // Registered as single, so this runs once per Koin instance, on first resolution, and the
    // resulting initializer is shared afterwards.
    return PushNotificationInitializer(
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
