/*
 * Binds the AdsCache interface to AdsCacheImpl, so consumers see only AdsCache.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.ads.sources.AdsCache
import com.pelrerel.amiondroid.sources.memorycache.AdsCacheImpl

internal object SourcesComponentModule8 : Function2<Scope, ParametersHolder, AdsCache> {
  /**
   * Each invocation constructs a new AdsCacheImpl without dependencies, ignoring the scope and
   * parameters.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): AdsCache =
    AdsCacheImpl()
}
