/*
 * Exposes the stored remote-config versions as a non-null Flow: each collect call subscribes to
 * the preferences upstream, and every snapshot emits one RemoteConfigVersions, with absent numbers
 * read as zero.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import com.pelrerel.amiondroid.domain.features.forceupdate.entities.RemoteConfigVersions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveRemoteConfigVersionsFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<RemoteConfigVersions> {
    override suspend fun collect(collector: FlowCollector<RemoteConfigVersions>) {
        upstream.collect(ObserveRemoteConfigVersionsCollector(collector, source))
    }
}
