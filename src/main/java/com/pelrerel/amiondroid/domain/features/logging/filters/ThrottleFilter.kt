/*
 * Suppresses a Bugsnag event when an error of the exact same class was seen less than
 * throttleInterval milliseconds ago, with a ten-second default. Events without an original
 * throwable are dropped.
 */
package com.pelrerel.amiondroid.domain.features.logging.filters

import com.bugsnag.android.Event
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

data class ThrottleFilter(private val throttleInterval: Long = 10 * 1000, private val clock: DateTimeHelper) :
	ErrorLogFilter {
	private var recentErrors: MutableMap<Class<out Throwable>, Long> =
		mutableMapOf()

	override fun shouldLog(event: Event): Boolean {
		event.originalError?.let {
			// The timestamp is refreshed even when throttled, so repeated errors keep being suppressed
			if (shouldThrottle(it)) {
				recentErrors[it.javaClass] = clock.getCurrentTimeMillis()
				return false
			}

			recentErrors[it.javaClass] = clock.getCurrentTimeMillis()
			return true
		}
		return false
	}

	fun shouldThrottle(throwable: Throwable): Boolean {
		return recentErrors[throwable.javaClass]?.let {
			// With 10000, a repeat 9999 ms after the last sighting is throttled, while one 10000
			// ms later is logged, because the check is strict.
			clock.getCurrentTimeMillis() - it < throttleInterval
		} ?: return false
	}
}
