package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagesCache
import com.pelrerel.amiondroid.sources.memorycache.MessagesCacheImpl
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Creates a fresh, empty MessagesCacheImpl each time this definition runs; sharing depends on how
 * it is registered.
 */
internal object SourcesComponentModule6 : LambdaBase<MessagesCache>(2), Function2<DependencyScope, DefinitionParameters, MessagesCache> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): MessagesCache =
    MessagesCacheImpl()
}
