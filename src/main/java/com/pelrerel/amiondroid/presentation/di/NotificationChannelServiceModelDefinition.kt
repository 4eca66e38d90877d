/*
 * Koin definition that builds a NotificationChannelServiceModel from three dependencies resolved
 * in the given scope.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.pushnotifications.channels.NotificationChannelServiceModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationChannelServiceModelDefinition : (Scope, ParametersHolder) -> NotificationChannelServiceModel {
  override fun invoke(scope: Scope, params: ParametersHolder): NotificationChannelServiceModel {
    // Registered as factory, so every injection runs this again and gets a new model with its
    // dependencies looked up again.
    return NotificationChannelServiceModel(
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
