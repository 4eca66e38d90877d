/*
 * Builds sessions through create() and holds only the most recently added view as its child.
 */
package com.pelrerel.amiondroid.tracker.analytics

class AnalyticsSession private constructor() {
    companion object {
        fun create(): AnalyticsSession {
            return AnalyticsSession()
        }
    }

    private val children: ArrayList<AnalyticsId> = ArrayList()
    fun addView(onRenew: () -> Unit = {}): AnalyticsView {
        val view = AnalyticsView(this, onRenew)
        // Clearing first drops any earlier view.
        children.clear()
        children.add(view)
        return view
    }
}
