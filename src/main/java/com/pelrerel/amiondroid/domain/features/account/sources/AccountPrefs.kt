/*
 * Declares string-valued account settings plus a reset of all of them.
 */
package com.pelrerel.amiondroid.domain.features.account.sources

interface AccountPrefs {
    var scheduleUpdatedAt: String
    var scheduleLastValidDate: String
    var currentAccountUsername: String

    fun clearAll()
}
