/*
 * Builds a RemoteConfigVersions from the two stored version numbers on every Preferences snapshot
 * and forwards it downstream.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import com.pelrerel.amiondroid.domain.features.forceupdate.entities.RemoteConfigVersions
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveRemoteConfigVersionsCollector(
    private val collector: FlowCollector<RemoteConfigVersions>,
    private val source: DataStoreSource
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as 0L, so a snapshot holding only a required version of 5 yields
        // required 5 and optional 0.
        val remoteConfigVersions = RemoteConfigVersions(
            minRequiredVersion = value[source.MINIMUM_REQUIRED_VERSION] ?: 0L,
            minOptionalVersion = value[source.MINIMUM_RECOMMENDED_VERSION] ?: 0L
        )
        collector.emit(remoteConfigVersions)
    }
}
