package com.pelrerel.amiondroid.sources.di

import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.HttpClient
import lib.LambdaBase

/**
 * Supplies the authenticated external HttpClient; it shares the HttpClient type with the other
 * builders, so registration qualifiers must keep them apart.
 */
internal object SourcesComponentModule33 : LambdaBase<HttpClient>(2), Function2<DependencyScope, DefinitionParameters, HttpClient> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): HttpClient =
    SourcesComponent.buildExternalAuthenticatedOkHttp(viewModel)
}
