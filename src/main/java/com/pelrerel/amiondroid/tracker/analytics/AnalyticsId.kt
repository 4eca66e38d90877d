/*
 * Holds a random UUID id that can be renewed; each renewal runs the onRenew callback and then
 * renews every entry in children recursively.
 */
package com.pelrerel.amiondroid.tracker.analytics

import java.util.UUID

abstract class AnalyticsId constructor(
    @Deprecated(message = "Will be removed when analytics refactor is done")
    private val onRenew: () -> Unit,
    private var uuid: UUID = UUID.randomUUID(),
) {
    val children = ArrayList<AnalyticsId>()

    val id: String get() = uuid.toString()

    fun renew() {
        uuid = UUID.randomUUID()
        onRenew.invoke()

        for (child in children) {
            child.renew()
        }
    }
}
