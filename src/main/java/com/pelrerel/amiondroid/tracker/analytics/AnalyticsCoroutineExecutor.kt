/*
 * Launches suspend blocks on one dedicated background thread without waiting for them, so callers
 * return at once.
 */
package com.pelrerel.amiondroid.tracker.analytics

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

open class AnalyticsCoroutineExecutor {
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    fun run(block: suspend () -> Unit) {
        GlobalScope.launch(dispatcher) {
            block()
        }
    }
}
