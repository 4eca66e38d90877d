package com.pelrerel.amiondroid.sources.di

import com.google.firebase.FirebaseApp

import lib.DependencyScope
import lib.InjectionParameters
import lib.RemoteConfig
import lib.RemoteConfigRegistry

internal object SourcesComponentModule20 : Function2<DependencyScope, InjectionParameters, RemoteConfig> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): RemoteConfig {
        val firebaseApp = `$this$single`.get(null, FirebaseApp::class, null) as FirebaseApp
        // Depends on the initialized FirebaseApp binding, so remote config is read from that app's
        // default instance.
        return firebaseApp.get(RemoteConfigRegistry::class.java).getDefault()
    }
}
