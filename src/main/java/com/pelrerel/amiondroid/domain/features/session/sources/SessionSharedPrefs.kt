/*
 * Contract for session preferences storage that can only be cleared.
 */
package com.pelrerel.amiondroid.domain.features.session.sources

interface SessionSharedPrefs {
    fun clear()
}
