/*
 * Builds a Retrofit on the EXTERNAL_AUTH_OKHTTP client with a fixed base URL. This differs from
 * the sibling Retrofit definitions, which take their host from getHostUrl.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit

internal object SourcesComponentModule28 : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): Retrofit {
        return with(SourcesComponent) { `$this$single`.createRetrofit("EXTERNAL_AUTH_OKHTTP", "https://dynamic.app.example") }
    }
}
