/*
 * Exposes PelrerelApi as a Retrofit service created from the qualified PELREREL_RETROFIT instance.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import com.pelrerel.amiondroid.sources.rest.api.PelrerelApi

import retrofit2.Retrofit

internal object SourcesComponentModule26 : Function2<Scope, ParametersHolder, PelrerelApi> {
    /**
     * Nothing is read from the parameters holder, so the service depends only on the scope's
     * bindings.
     */
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): PelrerelApi {
        // Bound to the PELREREL_RETROFIT qualifier; requests inherit that instance's host and
        // interceptors.
        return (`$this$single`.get<Retrofit>(named("PELREREL_RETROFIT"))).create(
            PelrerelApi::class.java,
        )
    }
}
