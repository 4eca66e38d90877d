/*
 * Koin definition that builds a ConversationItemUiModelFactory by resolving its three constructor
 * arguments from the scope.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.messaging.inbox.ConversationItemUiModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConversationItemUiModelFactoryDefinition : (Scope, ParametersHolder) -> ConversationItemUiModelFactory {
  override fun invoke(scope: Scope, params: ParametersHolder): ConversationItemUiModelFactory {
    // Each scope.get() takes its type from the matching constructor parameter and throws if no
    // definition for that type is bound.
    return ConversationItemUiModelFactory(
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
