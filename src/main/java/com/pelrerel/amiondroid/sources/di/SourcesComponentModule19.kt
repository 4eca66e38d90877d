/*
 * Creates the FirebaseApp for the Koin scope from the Android context and the options
 * FirebaseOptionsFactory picks, using the production-environment use case.
 */
package com.pelrerel.amiondroid.sources.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase
import com.pelrerel.amiondroid.sources.firebase.FirebaseOptionsFactory
import com.google.firebase.FirebaseApp

/** Initializes the default Firebase app with the options for the current environment. */
internal object SourcesComponentModule19 : Function2<Scope, ParametersHolder, FirebaseApp> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): FirebaseApp {
        val optionsFactory = FirebaseOptionsFactory(`$this$single`.get<IsProductionEnvironmentUseCase>())
        val context = `$this$single`.androidContext()
        val firebaseOptions = optionsFactory.getFirebaseOptions()
        // Calling initializeApp without a name registers the default app, and Firebase throws
        // IllegalStateException if a default app already exists, so this must run only once.
        return FirebaseApp.initializeApp(context, firebaseOptions)
    }
}
