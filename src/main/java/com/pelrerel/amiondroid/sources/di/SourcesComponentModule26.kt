package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.rest.api.PelrerelApi

import lib.DependencyScope
import lib.InjectionParameters
import lib.named

import retrofit2.Retrofit

internal object SourcesComponentModule26 : Function2<DependencyScope, InjectionParameters, PelrerelApi> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): PelrerelApi {
        // Bound to the PELREREL_RETROFIT qualifier; requests inherit that instance's host and
        // interceptors.
        return (`$this$single`.get(null, Retrofit::class, named("PELREREL_RETROFIT")) as Retrofit).create(
            PelrerelApi::class.java,
        )
    }
}
