/*
 * Creates the DynamicEnvironmentsApi Retrofit service from the Retrofit instance registered under
 * the ENVIRONMENTS_RETROFIT qualifier.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import com.pelrerel.amiondroid.sources.rest.api.DynamicEnvironmentsApi

import retrofit2.Retrofit

internal object SourcesComponentModule23 : Function2<Scope, ParametersHolder, DynamicEnvironmentsApi> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): DynamicEnvironmentsApi {
        // This qualifier string must match the name the Retrofit was bound with, or Koin cannot
        // resolve it.
        return (`$this$single`.get<Retrofit>(named("ENVIRONMENTS_RETROFIT"))).create(
            DynamicEnvironmentsApi::class.java,
        )
    }
}
