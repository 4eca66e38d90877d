/*
 * Streams remote version thresholds; each emission carries both minimum versions.
 */
package com.pelrerel.amiondroid.domain.features.forceupdate.sources

import com.pelrerel.amiondroid.domain.features.forceupdate.entities.RemoteConfigVersions
import kotlinx.coroutines.flow.Flow

interface ForceUpdateFirebase {
    fun observeRemoteVersionDetails() : Flow<RemoteConfigVersions>
}
