/*
 * Turns each preference snapshot into the stored list of staff ids, or into null when the key is
 * missing or empty.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredScheduleStaffIdsFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<List<Long>?> {

    override suspend fun collect(collector: FlowCollector<List<Long>?>) {
        upstream.collect {
            // The value is split on commas, so "3,17" gives [3, 17]. Any part that is not a number
            // throws NumberFormatException.
            collector.emit(it[source.FILTERED_SCHEDULE_STAFF_IDS]
                ?.takeIf(String::isNotEmpty)
                ?.split(",")
                ?.map(String::toLong))
        }
    }
}
