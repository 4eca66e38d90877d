/*
 * Builds WorkManager workers through Koin. Each worker must be registered as a ListenableWorker
 * named by its class name. The worker parameters are passed in as the injection parameter.
 */
package com.pelrerel.amiondroid.injector

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.error.InstanceCreationException
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

internal class AmionKoinWorkerFactory : WorkerFactory(), KoinComponent {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Koin must already be started when WorkManager asks for a worker.
        return try {
            // Resolves from the component scope if there is one, else from the root scope
            get<ListenableWorker>(
                named(workerClassName)
            ) { parametersOf(workerParameters) }
        } catch (e: NoBeanDefFoundException) {
            // Returning null lets DelegatingWorkerFactory try its other factories or the default
            // reflective one.
            null
        } catch (e: InstanceCreationException) {
            // A failing worker constructor is swallowed here and also yields null.
            null
        }
    }
}
