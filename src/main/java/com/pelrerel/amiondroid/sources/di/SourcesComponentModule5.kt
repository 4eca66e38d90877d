package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftCache
import com.pelrerel.amiondroid.sources.memorycache.ShiftCacheImpl
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Creates a fresh, empty ShiftCacheImpl each time this definition runs; sharing depends on how it
 * is registered.
 */
internal object SourcesComponentModule5 : LambdaBase<ShiftCache>(2), Function2<DependencyScope, DefinitionParameters, ShiftCache> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): ShiftCache =
    ShiftCacheImpl()
}
