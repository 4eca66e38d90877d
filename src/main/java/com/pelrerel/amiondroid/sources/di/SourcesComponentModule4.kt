/*
 * Binds the ConversationsCache interface to ConversationsCacheImpl, so consumers depend only on
 * the interface.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache
import com.pelrerel.amiondroid.sources.memorycache.ConversationsCacheImpl

internal object SourcesComponentModule4 : Function2<Scope, ParametersHolder, ConversationsCache> {
  /**
   * Each invocation constructs a new ConversationsCacheImpl with no dependencies; the scope and
   * parameters are unused.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): ConversationsCache =
    ConversationsCacheImpl()
}
