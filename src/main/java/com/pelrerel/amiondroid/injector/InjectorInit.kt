/*
 * Starts Koin with all app modules and builds the WorkManager configuration whose workers Koin
 * resolves. startInjection must run before any worker is created.
 */
package com.pelrerel.amiondroid.injector

import android.app.Application
import androidx.work.Configuration
import app.core.authModule
import androidx.work.DelegatingWorkerFactory
import com.pelrerel.amiondroid.domain.DomainModule
import com.pelrerel.amiondroid.presentation.PresentationModule
import com.pelrerel.amiondroid.repositories.RepositoriesModule
import com.pelrerel.amiondroid.sources.SourcesModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.ksp.generated.module

/**
 * Intended for a custom WorkManager configuration; the default initializer would skip this
 * factory.
 */
fun getAmionWorkManagerConfiguration():Configuration{
    val myKoinFactory = DelegatingWorkerFactory().apply {
        addFactory(AmionKoinWorkerFactory())
    }

/**
 * Creating the configuration of WorkManager
 */
    return Configuration.Builder()
        .setWorkerFactory(myKoinFactory)
        .build()
}
/**
 * startKoin may run only once per process; a second call throws.
 */
fun startInjection(application: Application) {

    startKoin {
        // Set before modules load so definitions can resolve Context.
        androidContext(application)

        val amionModuleConfig =
            authModule + InjectorModule().module + coreModule + dataModule + platformModule

        // All modules load together here, and the annotated classes get their definitions from the
        // KSP-generated module extensions.
        modules(
            amionModuleConfig +
                PresentationModule().module +
                RepositoriesModule().module +
                SourcesModule().module +
                DomainModule().module
        )
    }
}
