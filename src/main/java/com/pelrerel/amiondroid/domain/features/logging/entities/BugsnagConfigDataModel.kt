/*
 * Holds a session id and the filters that screen Bugsnag events.
 */
package com.pelrerel.amiondroid.domain.features.logging.entities

import com.pelrerel.amiondroid.domain.features.logging.filters.ErrorLogFilter

data class BugsnagConfigDataModel(
	val sessionId: String,
	val filters: List<ErrorLogFilter>
)
