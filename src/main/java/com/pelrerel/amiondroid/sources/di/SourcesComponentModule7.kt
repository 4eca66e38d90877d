/*
 * Binds the StaffCache interface to StaffCacheImpl for code that resolves StaffCache.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.account.sources.StaffCache
import com.pelrerel.amiondroid.sources.memorycache.StaffCacheImpl

internal object SourcesComponentModule7 : Function2<Scope, ParametersHolder, StaffCache> {
  /**
   * Each invocation creates a fresh StaffCacheImpl with no constructor arguments; the scope and
   * parameters go unused.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): StaffCache =
    StaffCacheImpl()
}
