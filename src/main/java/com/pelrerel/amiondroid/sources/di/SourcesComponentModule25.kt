package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.rest.api.AmionApi

import lib.DependencyScope
import lib.InjectionParameters
import lib.named

import retrofit2.Retrofit

internal object SourcesComponentModule25 : Function2<DependencyScope, InjectionParameters, AmionApi> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): AmionApi {
        // The API is built on the ACCOUNTS_RETROFIT instance, taking its base URL and client.
        return (`$this$single`.get(null, Retrofit::class, named("ACCOUNTS_RETROFIT")) as Retrofit).create(
            AmionApi::class.java,
        )
    }
}
