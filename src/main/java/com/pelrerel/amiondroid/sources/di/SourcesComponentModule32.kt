package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import okhttp3.OkHttpClient

/**
 * Supplies the OkHttpClient from buildExternalOkHttp; the parameters holder is ignored, so callers
 * cannot customize it.
 */
internal object SourcesComponentModule32 : Function2<Scope, ParametersHolder, OkHttpClient> {
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): OkHttpClient =
    with(SourcesComponent) { viewModel.buildExternalOkHttp() }
}
