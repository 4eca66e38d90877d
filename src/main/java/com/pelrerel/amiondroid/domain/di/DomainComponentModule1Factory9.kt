/*
 * Wires an UpdateNotificationChannelBlockedUseCase to two scope lookups: a
 * PushNotificationsRepository and an IsUserAuthenticatedUseCase, which Koin builds through its own
 * definition.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateNotificationChannelBlockedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory9 :
    Function2<Scope, ParametersHolder, UpdateNotificationChannelBlockedUseCase> {
  /**
   * The arguments are positional, so their order must follow the use case constructor. Swapping
   * these two unrelated types would not compile.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateNotificationChannelBlockedUseCase =
      UpdateNotificationChannelBlockedUseCase(
          scope.get<PushNotificationsRepository>(),
          scope.get<IsUserAuthenticatedUseCase>(),
      )
}
