/*
 * Forwards the stored date string of each Preferences snapshot as a LocalDate, or null when unset.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

internal class ObserveShowClaimYourScheduleNextDateCollector(
    private val collector: FlowCollector<LocalDate?>,
    private val source: DataStoreSource
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // LocalDate.parse expects ISO-8601 text; malformed text throws out of emit and ends the
        // collection.
        val nextDate = value[source.SHOW_CLAIM_YOUR_SCHEDULE_NEXT_DATE]?.let {
            LocalDate.parse(it)
        }
        collector.emit(nextDate)
    }
}
