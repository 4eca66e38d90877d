/*
 * Binds the MessagesCache interface to MessagesCacheImpl, keeping callers tied only to the
 * interface.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagesCache
import com.pelrerel.amiondroid.sources.memorycache.MessagesCacheImpl

internal object SourcesComponentModule6 : Function2<Scope, ParametersHolder, MessagesCache> {
  /**
   * Each invocation returns a new MessagesCacheImpl built without dependencies; neither argument
   * is read.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): MessagesCache =
    MessagesCacheImpl()
}
