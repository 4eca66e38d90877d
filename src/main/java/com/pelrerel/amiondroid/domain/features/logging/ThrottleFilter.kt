/*
 * Rate-limits error reports per exception class. shouldLog drops any event without an original
 * error, then asks shouldThrottle whether the same runtime class was stamped less than
 * throttleInterval milliseconds ago; either way it restamps that class with the clock's current
 * time.
 */
package com.pelrerel.amiondroid.domain.features.logging

import com.bugsnag.android.Event
import com.pelrerel.amiondroid.domain.features.logging.filters.ErrorLogFilter
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

class ThrottleFilter(
    var throttleInterval: Long = 10000L,
    val clock: DateTimeHelper
) : ErrorLogFilter {

    private var recentErrors: MutableMap<Class<out Throwable>, Long> = mutableMapOf()

    override fun shouldLog(event: Event): Boolean {
        val throwable = event.originalError ?: return false
        // Throttled events are restamped too, so a steady stream stays muted: with 10000 ms,
        // errors of one class at 0, 6000 and 12000 log only the first.
        return when (shouldThrottle(throwable)) {
            true -> {
                recentErrors[throwable::class.java] = clock.getCurrentTimeMillis()
                false
            }
            else -> {
                recentErrors[throwable::class.java] = clock.getCurrentTimeMillis()
                true
            }
        }
    }

    /**
     * True when an error of the same class was recorded less than
     * [throttleInterval] milliseconds ago.
     */
    fun shouldThrottle(throwable: Throwable): Boolean {
        val lastErrorTime = recentErrors[throwable::class.java]
        return lastErrorTime != null &&
                clock.getCurrentTimeMillis() - lastErrorTime < throttleInterval
    }
}
