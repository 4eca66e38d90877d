package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase
import com.pelrerel.amiondroid.sources.firebase.FirebaseOptionsFactory
import com.google.firebase.FirebaseApp

import lib.DependencyScope
import lib.InjectionParameters
import lib.androidContext

/** Initializes the default Firebase app with the options for the current environment. */
internal object SourcesComponentModule19 : Function2<DependencyScope, InjectionParameters, FirebaseApp> {
    override fun invoke(
        `$this$single`: DependencyScope,
        it: InjectionParameters,
    ): FirebaseApp {
        // The production flag is resolved once here, so the chosen options stay fixed for this app
        // instance.
        val optionsFactory = FirebaseOptionsFactory(`$this$single`.get(null, IsProductionEnvironmentUseCase::class, null) as IsProductionEnvironmentUseCase)
        val context = androidContext(`$this$single`)
        val firebaseOptions = optionsFactory.getFirebaseOptions()
        // Initializes the default app; a second initialization in the same process would conflict,
        // so this binding must stay single.
        return FirebaseApp.initializeApp(context, firebaseOptions)
    }
}
