/*
 * Creates the use case with an empty constructor, so it does no scope lookups and cannot fail on a
 * missing definition.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.usecases.IsConversationFromAmionAccountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DomainComponentModule1Factory92 :
    Function2<Scope, ParametersHolder, IsConversationFromAmionAccountUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsConversationFromAmionAccountUseCase =
      IsConversationFromAmionAccountUseCase()
}
