/*
 * Creates one AnalyticsSession lazily on first use and hands out views from it, forwarding an
 * optional renew callback.
 */
package com.pelrerel.amiondroid.tracker.analytics

import org.koin.core.annotation.Single

@Single
class SessionTracker {

    val analyticsSession: AnalyticsSession by lazy {
        AnalyticsSession.create()
    }

    fun getView(
        onRenew: () -> Unit = {}
    ): AnalyticsView = analyticsSession.addView(onRenew)
}
