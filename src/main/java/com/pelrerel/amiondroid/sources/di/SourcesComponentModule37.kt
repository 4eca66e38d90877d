/*
 * Supplies the Moshi instance produced by SourcesComponent.buildMoshi.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.squareup.moshi.Moshi

internal object SourcesComponentModule37 : Function2<Scope, ParametersHolder, Moshi> {
  /**
   * Neither the scope nor the parameters are used, so the result depends only on buildMoshi.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): Moshi = SourcesComponent.buildMoshi()
}
