/*
 * Builds an IsNoReplyConversationUseCase whose one dependency is another use case from the same
 * Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsConversationFromAmionAccountUseCase
import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsNoReplyConversationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory91 :
    Function2<Scope, ParametersHolder, IsNoReplyConversationUseCase> {
  /**
   * Koin must build that inner use case before this constructor runs.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsNoReplyConversationUseCase =
      IsNoReplyConversationUseCase(scope.get<IsConversationFromAmionAccountUseCase>())
}
