/*
 * For each preference snapshot, passes on the stored choice of whether block schedules are shown.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShowBlockSchedulesFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect {
            // Null when the key is absent. It emits once per upstream snapshot, even when this
            // value has not changed.
            collector.emit(it[source.SHOW_BLOCK_SCHEDULES])
        }
    }
}
