/*
 * Holds a throttle interval in milliseconds and events to ignore.
 */
package com.pelrerel.amiondroid.domain.features.logging.entities

data class RemoteLoggingConfig(
	val throttleMillis: Long,
	val eventsToIgnore: List<String>
)
