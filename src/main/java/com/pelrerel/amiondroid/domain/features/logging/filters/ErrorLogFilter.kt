package com.pelrerel.amiondroid.domain.features.logging.filters

import com.bugsnag.android.e

/**
 * Returning false keeps the event from being reported.
 */
interface ErrorLogFilter {
    fun shouldLog(event: e): Boolean
}
