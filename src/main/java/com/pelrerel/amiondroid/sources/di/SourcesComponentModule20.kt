/*
 * Provides FirebaseRemoteConfig for the FirebaseApp resolved from the scope, so Remote Config is
 * tied to the app that SourcesComponentModule19 initialized.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.FirebaseApp

internal object SourcesComponentModule20 : Function2<Scope, ParametersHolder, FirebaseRemoteConfig> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): FirebaseRemoteConfig {
        val firebaseApp = `$this$single`.get<FirebaseApp>()
        // The RemoteConfigComponent's default instance serves the default config namespace.
        return firebaseApp.get(RemoteConfigComponent::class.java).getDefault()
    }
}
