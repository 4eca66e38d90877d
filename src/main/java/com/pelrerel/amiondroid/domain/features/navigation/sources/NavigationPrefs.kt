/*
 * Describes persisted navigation state: the saved tab as a plain string, a deferred deeplink with
 * a call to clear it, and per-screen viewed flags, each read and written through a paired getter
 * and setter.
 */
package com.pelrerel.amiondroid.domain.features.navigation.sources

interface NavigationPrefs {
    var savedSelectedTab: String

    var deferredDeeplink: String
    fun clearDeferredDeeplink()

    fun hasViewedWhoIsOn(): Boolean
    fun setWhoIsOnViewed(viewed: Boolean)
    fun hasViewedClassic(): Boolean
    fun setClassicViewed(viewed: Boolean)
    fun hasViewedWhoIsOnHighlight(): Boolean
    fun setWhoIsOnHighlightViewed(viewed: Boolean)
    fun hasViewedMySchedule(): Boolean
    fun setMyScheduleViewed(viewed: Boolean)
    fun hasViewedMessages(): Boolean
    fun setMessagesViewed(viewed: Boolean)
}
