package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.sources.firebase.RemoteFirebaseSource
import com.squareup.moshi.Moshi

import lib.DependencyScope
import lib.InjectionParameters
import lib.RemoteConfig

internal object SourcesComponentModule22 : Function2<DependencyScope, InjectionParameters, RemoteFirebaseSource> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): RemoteFirebaseSource {
        // Remote config values are parsed with the shared Moshi instance, so its registered
        // adapters apply here.
        return RemoteFirebaseSource(
            `$this$single`.get(null, RemoteConfig::class, null) as RemoteConfig,
            `$this$single`.get(null, Moshi::class, null) as Moshi,
        )
    }
}
