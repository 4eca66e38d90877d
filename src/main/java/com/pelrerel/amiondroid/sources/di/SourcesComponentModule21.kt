/*
 * Provides the FirebaseMessaging instance registered on the scope's FirebaseApp.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

internal object SourcesComponentModule21
    : Function2<Scope, ParametersHolder, FirebaseMessaging> {
    override operator fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): FirebaseMessaging {
        // Resolving FirebaseApp here runs its definition first, which initializes Firebase if it
        // has not been initialized yet.
        return (`$this$single`.get<FirebaseApp>()).get(
            FirebaseMessaging::class.java,
        )
    }
}
