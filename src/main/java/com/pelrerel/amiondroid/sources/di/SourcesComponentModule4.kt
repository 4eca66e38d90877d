package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache
import com.pelrerel.amiondroid.sources.memorycache.ConversationsCacheImpl
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Creates a fresh, empty ConversationsCacheImpl each time this definition runs; sharing depends on
 * how it is registered.
 */
internal object SourcesComponentModule4 : LambdaBase<ConversationsCache>(2), Function2<DependencyScope, DefinitionParameters, ConversationsCache> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): ConversationsCache =
    ConversationsCacheImpl()
}
