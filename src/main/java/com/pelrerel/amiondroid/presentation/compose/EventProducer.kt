package com.pelrerel.amiondroid.presentation.compose

import androidx.compose.runtime.Stable

/**
 * The default emit drops every event, so a producer must override it to deliver anything.
 */
@Stable
interface EventProducer<T> {
    // Does nothing unless overridden
    fun emit(event: T) {}
}
