/*
 * Exposes the second-overnight-shift setting as a non-null Flow: each collect call subscribes to
 * the preferences upstream through the matching collector.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveSecondOvernightShiftFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ObserveSecondOvernightShiftCollector(collector, source))
    }
}
