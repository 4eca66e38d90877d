/*
 * Supplies an ObserveMessagesForConversationUseCase whose sole dependency, the
 * MessagingRepository, comes from the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.ObserveMessagesForConversationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory86 :
    Function2<Scope, ParametersHolder, ObserveMessagesForConversationUseCase> {
  /**
   * The object has no fields, so one shared instance can serve every resolution without
   * interference.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveMessagesForConversationUseCase =
      ObserveMessagesForConversationUseCase(scope.get<MessagingRepository>())
}
