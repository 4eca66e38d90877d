/*
 * Attaches sections to a view that belongs to an AnalyticsSession; each addSection call appends
 * rather than replaces.
 */
package com.pelrerel.amiondroid.tracker.analytics

class AnalyticsView(
    val analyticsSession: AnalyticsSession,
    onRenew: () -> Unit = {}
) : AnalyticsId(onRenew) {
    fun addSection(onRenew: () -> Unit = {}): AnalyticsSection {
        val section = AnalyticsSection(this, onRenew)
        children.add(section)
        return section
    }

}
