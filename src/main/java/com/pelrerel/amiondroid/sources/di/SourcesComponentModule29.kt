/*
 * Builds a Retrofit on the INTERNAL_OKHTTP client whose base URL is the host that getHostUrl
 * returns for DoxEndpoint.PNA.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint

import retrofit2.Retrofit

internal object SourcesComponentModule29 : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): Retrofit {
        // The host is read when this definition runs, not when each request is sent.
        return with(SourcesComponent) { `$this$single`.createRetrofit("INTERNAL_OKHTTP", `$this$single`.getHostUrl(DoxEndpoint.PNA)) }
    }
}
