/*
 * Creates the AmionApi service from the Retrofit bound under the ACCOUNTS_RETROFIT qualifier.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import com.pelrerel.amiondroid.sources.rest.api.AmionApi

import retrofit2.Retrofit

internal object SourcesComponentModule25 : Function2<Scope, ParametersHolder, AmionApi> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): AmionApi {
        // The service name and the qualifier name differ, so the AmionApi requests go to the
        // accounts Retrofit.
        return (`$this$single`.get<Retrofit>(named("ACCOUNTS_RETROFIT"))).create(
            AmionApi::class.java,
        )
    }
}
