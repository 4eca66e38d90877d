/*
 * Constructs an ObserveConversationsUseCase from two Koin scope lookups, a MessagingRepository and
 * a profile use case.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveConversationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory85 :
    Function2<Scope, ParametersHolder, ObserveConversationsUseCase> {
  /**
   * Arguments resolve left to right, so a failing repository lookup stops the second lookup from
   * running.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveConversationsUseCase =
      ObserveConversationsUseCase(
          scope.get<MessagingRepository>(),
          scope.get<GetDoxProfileUseCase>(),
      )
}
