/*
 * Koin definition that creates a MessageItemUiModelFactory, looking up all three of its
 * constructor dependencies in the resolving scope.
 */
package com.pelrerel.amiondroid.presentation.di

import com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items.MessageItemUiModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageItemUiModelFactoryDefinition : (Scope, ParametersHolder) -> MessageItemUiModelFactory {
  override fun invoke(scope: Scope, params: ParametersHolder): MessageItemUiModelFactory {
    // Types are inferred per argument position; a missing binding for any of the three makes this
    // call throw at resolution time.
    return MessageItemUiModelFactory(
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
