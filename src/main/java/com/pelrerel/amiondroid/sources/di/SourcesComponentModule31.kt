package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import retrofit2.Retrofit

/**
 * Builds the Retrofit instance on the client registered under the "INTERNAL_OKHTTP" qualifier, so
 * changing that string must match the qualifier used when registering it.
 */
internal object SourcesComponentModule31 : Function2<Scope, ParametersHolder, Retrofit> {
  /**
   * The base URL comes from the host resolved for DoxEndpoint.PELREREL, fetched each time this
   * definition runs.
   */
  override fun invoke(viewModel: Scope, parametersHolder: ParametersHolder): Retrofit = with(SourcesComponent) { viewModel.createRetrofit("INTERNAL_OKHTTP", viewModel.getHostUrl(DoxEndpoint.PELREREL)) }
}
