/*
 * ErrorLogFilter that rejects Bugsnag events whose original exception class name is in a list. By
 * default the list holds common network, coroutine-cancellation and remote-config exceptions.
 */
package com.pelrerel.amiondroid.domain.features.logging

import com.bugsnag.android.Event
import com.pelrerel.amiondroid.domain.features.logging.filters.ErrorLogFilter

data class IgnoreListFilter(
    private val eventsToIgnore: List<String> = defaultEvents
) : ErrorLogFilter {

    companion object {
        val defaultEvents: List<String> = listOf(
            "java.net.SocketTimeoutException",
            "java.net.UnknownHostException",
            "kotlinx.coroutines.JobCancellationException",
            "com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException",
        )
    }

    override fun shouldLog(error: Event): Boolean {
        // Matching uses the exact runtime class name, so subclasses of a listed type are not
        // ignored. An event with no original error returns false, which drops it when this is used
        // as a BugSnagTree callback.
        return error.originalError?.let { eventsToIgnore.contains(it::class.java.name) != true } ?: false
    }
}
