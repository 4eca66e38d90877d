/*
 * Abstracts storage of the messages-locked flag, readable as a stream and settable by suspending.
 */
package com.pelrerel.amiondroid.domain.features.featurelock.sources

import kotlinx.coroutines.flow.Flow

interface FeatureLockPrefs {
    fun observeIsMessagesLocked(): Flow<Boolean>

    suspend fun setMessagesLocked(locked: Boolean)
}
