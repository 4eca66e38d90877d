/*
 * Provides a coroutine scope for background work. It runs on the given dispatcher, which is Main
 * by default, under one supervisor job. Uncaught exceptions from launched jobs are logged instead
 * of being rethrown.
 */
package com.pelrerel.amiondroid.domain.utils

import android.util.Log
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.annotation.Factory
import kotlin.coroutines.CoroutineContext

/**
 * Koin creates a new instance for each injection, so no two holders share a job.
 */
@Factory
class ServiceScope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {
    /**
     * Under a supervisor job, a failing child cancels neither the scope nor its sibling jobs.
     */
    private val service: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
            = dispatcher + service + CoroutineExceptionHandler { _, exception ->
        Log.e(
            "Service Scope",
            "A job launched in the service scope has encountered an unhandled error. \n $exception"
        )
    }
}
