package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint

import lib.DependencyScope
import lib.InjectionParameters

import retrofit2.Retrofit

internal object SourcesComponentModule29 : Function2<DependencyScope, InjectionParameters, Retrofit> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): Retrofit {
        val sourcesComponent = SourcesComponent
        // Host resolved at creation for the PNA endpoint; later environment switches do not change
        // this instance.
        return sourcesComponent.createRetrofit(`$this$single`, "INTERNAL_OKHTTP", sourcesComponent.getHostUrl(`$this$single`, DoxEndpoint.PNA))
    }
}
