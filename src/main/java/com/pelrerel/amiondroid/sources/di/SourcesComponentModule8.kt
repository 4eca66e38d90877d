package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.ads.sources.AdsCache
import com.pelrerel.amiondroid.sources.memorycache.AdsCacheImpl
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase

/**
 * Creates a fresh AdsCacheImpl per invocation, ignoring scope and parameters; sharing depends on
 * registration.
 */
internal object SourcesComponentModule8 : LambdaBase<AdsCache>(2), Function2<DependencyScope, DefinitionParameters, AdsCache> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): AdsCache =
    AdsCacheImpl()
}
