package com.pelrerel.amiondroid.sources.di

import lib.DependencyScope
import lib.InjectionParameters

import retrofit2.Retrofit

internal object SourcesComponentModule28 : Function2<DependencyScope, InjectionParameters, Retrofit> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): Retrofit {
        // Fixed host, independent of the selected environment, using the external auth client.
        return SourcesComponent.createRetrofit(`$this$single`, "EXTERNAL_AUTH_OKHTTP", "https://dynamic.app.example")
    }
}
