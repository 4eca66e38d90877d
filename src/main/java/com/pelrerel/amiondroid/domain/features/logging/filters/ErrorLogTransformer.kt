package com.pelrerel.amiondroid.domain.features.logging.filters

import com.bugsnag.android.e

/**
 * An event is logged only when transform returns non-null. That check runs transform, so its
 * changes to the event happen as a side effect.
 */
interface ErrorLogTransformer : ErrorLogFilter {
    fun transform(event: e): e?
    override fun shouldLog(event: e): Boolean {
        return transform(event) != null
    }
}
