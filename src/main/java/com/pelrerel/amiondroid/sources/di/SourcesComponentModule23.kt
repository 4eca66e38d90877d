package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.rest.api.DynamicEnvironmentsApi

import lib.DependencyScope
import lib.InjectionParameters
import lib.named

import retrofit2.Retrofit

internal object SourcesComponentModule23 : Function2<DependencyScope, InjectionParameters, DynamicEnvironmentsApi> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): DynamicEnvironmentsApi {
        // Uses the Retrofit qualified ENVIRONMENTS_RETROFIT; an unqualified or wrong qualifier
        // would target another base URL.
        return (`$this$single`.get(null, Retrofit::class, named("ENVIRONMENTS_RETROFIT")) as Retrofit).create(
            DynamicEnvironmentsApi::class.java,
        )
    }
}
