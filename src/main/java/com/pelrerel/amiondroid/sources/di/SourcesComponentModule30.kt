package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint

import lib.DependencyScope
import lib.InjectionParameters

import retrofit2.Retrofit

internal object SourcesComponentModule30 : Function2<DependencyScope, InjectionParameters, Retrofit> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): Retrofit {
        val sourcesComponent = SourcesComponent
        // Host for the AMION endpoint is read once from the current environment when this instance
        // is created.
        return sourcesComponent.createRetrofit(`$this$single`, "INTERNAL_OKHTTP", sourcesComponent.getHostUrl(`$this$single`, DoxEndpoint.AMION))
    }
}
