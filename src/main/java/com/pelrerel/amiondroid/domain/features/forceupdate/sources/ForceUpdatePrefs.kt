/*
 * Local store for version thresholds: observe returns a flow of stored values, and the suspending
 * setter writes a new pair.
 */
package com.pelrerel.amiondroid.domain.features.forceupdate.sources

import com.pelrerel.amiondroid.domain.features.forceupdate.entities.RemoteConfigVersions
import kotlinx.coroutines.flow.Flow

interface ForceUpdatePrefs {
    fun observeRemoteConfigVersions() : Flow<RemoteConfigVersions>
    suspend fun setRemoteConfigVersions(versions: RemoteConfigVersions)
}
