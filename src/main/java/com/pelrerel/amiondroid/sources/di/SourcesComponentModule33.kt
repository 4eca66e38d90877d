package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import okhttp3.OkHttpClient

/**
 * Supplies the authenticated external OkHttpClient; it shares the OkHttpClient type with the other
 * builders, so registration qualifiers must keep them apart.
 */
internal object SourcesComponentModule33 : Function2<Scope, ParametersHolder, OkHttpClient> {
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): OkHttpClient =
    with(SourcesComponent) { viewModel.buildExternalAuthenticatedOkHttp() }
}
