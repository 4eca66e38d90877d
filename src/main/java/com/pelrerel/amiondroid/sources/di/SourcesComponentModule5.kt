/*
 * Binds the ShiftCache interface to ShiftCacheImpl for code that resolves ShiftCache.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftCache
import com.pelrerel.amiondroid.sources.memorycache.ShiftCacheImpl

internal object SourcesComponentModule5 : Function2<Scope, ParametersHolder, ShiftCache> {
  /**
   * Each invocation builds a fresh ShiftCacheImpl with no arguments, ignoring both the scope and
   * parameters.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): ShiftCache =
    ShiftCacheImpl()
}
