package com.pelrerel.amiondroid.sources.di

import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.HttpClient
import lib.LambdaBase

/**
 * Supplies the HttpClient from buildExternalOkHttp; the parameters holder is ignored, so callers
 * cannot customize it.
 */
internal object SourcesComponentModule32 : LambdaBase<HttpClient>(2), Function2<DependencyScope, DefinitionParameters, HttpClient> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): HttpClient =
    SourcesComponent.buildExternalOkHttp(viewModel)
}
