package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import okhttp3.OkHttpClient

/**
 * Supplies the internal OkHttpClient; the parameters holder is ignored and all configuration comes
 * from the dependency scope.
 */
internal object SourcesComponentModule34 : Function2<Scope, ParametersHolder, OkHttpClient> {
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): OkHttpClient =
    with(SourcesComponent) { viewModel.buildInternalOkHttp() }
}
