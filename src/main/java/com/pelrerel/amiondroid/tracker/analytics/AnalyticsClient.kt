/*
 * Sink for events, lifecycle events and screens that also reports the user and anonymous ids.
 */
package com.pelrerel.amiondroid.tracker.analytics

interface AnalyticsClient {
    fun login(userId: String)
    fun logout()
    fun trackEvent(event: Event)
    fun trackLifecycleEvent(event: AppLifecycleEvent)
    fun trackScreen(screen: Screen)

    fun userId(): String?
    fun anonymousId(): String
}
