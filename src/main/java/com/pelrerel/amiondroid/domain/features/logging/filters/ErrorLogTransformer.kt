/*
 * A filter that rewrites events: shouldLog runs transform, so its edits apply and a null result
 * drops the event.
 */
package com.pelrerel.amiondroid.domain.features.logging.filters

import com.bugsnag.android.Event

interface ErrorLogTransformer : ErrorLogFilter {
    fun transform(event: Event): Event?
    override fun shouldLog(event: Event): Boolean {
        return transform(event) != null
    }
}
