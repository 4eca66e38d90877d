/*
 * Koin definition that builds a PushNotificationsChannelCreator from one dependency resolved from
 * the scope.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.PushNotificationsChannelCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushNotificationsChannelCreatorDefinition : (Scope, ParametersHolder) -> PushNotificationsChannelCreator {
  override fun invoke(scope: Scope, params: ParametersHolder): PushNotificationsChannelCreator {
    // Registered as factory, so every injection creates a new creator; the lookup fails if its
    // parameter type is unbound.
    return PushNotificationsChannelCreator(
      scope.get()
    )
  }
}
