/*
 * Builds RemoteFirebaseSource from the FirebaseRemoteConfig and Moshi instances bound in the
 * scope.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelrerel.amiondroid.sources.firebase.RemoteFirebaseSource
import com.squareup.moshi.Moshi

internal object SourcesComponentModule22 : Function2<Scope, ParametersHolder, RemoteFirebaseSource> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): RemoteFirebaseSource {
        // The arguments follow the constructor order, with Remote Config first and then Moshi, and
        // both must already be bound.
        return RemoteFirebaseSource(
            `$this$single`.get<FirebaseRemoteConfig>(),
            `$this$single`.get<Moshi>(),
        )
    }
}
