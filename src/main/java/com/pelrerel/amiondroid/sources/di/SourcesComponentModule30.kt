/*
 * Builds the Retrofit for DoxEndpoint.AMION on the INTERNAL_OKHTTP client. It matches
 * SourcesComponentModule29 except for the endpoint passed to getHostUrl.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint

import retrofit2.Retrofit

internal object SourcesComponentModule30 : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): Retrofit {
        return with(SourcesComponent) { `$this$single`.createRetrofit("INTERNAL_OKHTTP", `$this$single`.getHostUrl(DoxEndpoint.AMION)) }
    }
}
