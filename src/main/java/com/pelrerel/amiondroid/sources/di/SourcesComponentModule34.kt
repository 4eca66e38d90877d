package com.pelrerel.amiondroid.sources.di

import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.HttpClient
import lib.LambdaBase

/**
 * Supplies the internal HttpClient; the parameters holder is ignored and all configuration comes
 * from the dependency scope.
 */
internal object SourcesComponentModule34 : LambdaBase<HttpClient>(2), Function2<DependencyScope, DefinitionParameters, HttpClient> {
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): HttpClient =
    SourcesComponent.buildInternalOkHttp(viewModel)
}
