package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import kotlin.jvm.functions.Function2
import lib.DefinitionParameters
import lib.DependencyScope
import lib.LambdaBase
import retrofit2.Retrofit

/**
 * Builds the Retrofit instance on the client registered under the "INTERNAL_OKHTTP" qualifier, so
 * changing that string must match the qualifier used when registering it.
 */
internal object SourcesComponentModule31 : LambdaBase<Retrofit>(2),
  Function2<DependencyScope, DefinitionParameters, Retrofit> {
  /**
   * The base URL comes from the host resolved for DoxEndpoint.PELREREL, fetched each time this
   * definition runs.
   */
  override fun invoke(viewModel: DependencyScope, parametersHolder: DefinitionParameters): Retrofit = SourcesComponent.createRetrofit(
    viewModel, "INTERNAL_OKHTTP", SourcesComponent.getHostUrl(
      viewModel,
      DoxEndpoint.PELREREL
    )
  )
}
