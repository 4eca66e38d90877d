/*
 * Contract deciding, for each Bugsnag event, whether it gets logged.
 */
package com.pelrerel.amiondroid.domain.features.logging.filters

import com.bugsnag.android.Event

interface ErrorLogFilter {
    fun shouldLog(event: Event): Boolean
}
