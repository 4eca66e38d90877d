package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.repositories.PushNotificationsRepository
import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateNotificationChannelBlockedUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import o.bm3
import o.cc4

internal object DomainComponentModule1Factory9 :
    Function2<cc4, bm3, UpdateNotificationChannelBlockedUseCase> {
  /**
   * Passes PushNotificationsRepository first and IsUserAuthenticatedUseCase second; swapping them
   * breaks the constructor call because the parameter types differ.
   */
  override fun invoke(scope: cc4, parameters: bm3): UpdateNotificationChannelBlockedUseCase =
      UpdateNotificationChannelBlockedUseCase(
          scope.a(null, PushNotificationsRepository::class, null),
          scope.a(null, IsUserAuthenticatedUseCase::class, null),
      )
}
