/*
 * Exposes the calendar-visibility flag as a Flow: each collect call subscribes to the preferences
 * upstream and passes every snapshot through the matching collector.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveIsCalendarVisibleFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(ObserveIsCalendarVisibleCollector(collector, source))
    }
}
