package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.account.sources.StaffCache
import com.pelrerel.amiondroid.sources.memorycache.StaffCacheImpl
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Creates a fresh, empty StaffCacheImpl each time this definition runs; sharing depends on how it
 * is registered.
 */
internal object SourcesComponentModule7 : LambdaBase<StaffCache>(2), Function2<DependencyScope, DefinitionParameters, StaffCache> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): StaffCache =
    StaffCacheImpl()
}
