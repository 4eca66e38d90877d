/*
 * Maps each preference snapshot to the stored start-of-week day, or to null when none is stored.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentStartOfWeekFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<DayOfWeek?> {

    override suspend fun collect(collector: FlowCollector<DayOfWeek?>) {
        upstream.collect {
            collector.emit(
                it[source.CURRENT_START_OF_WEEK]?.run {
                    // valueOf needs the exact enum name, such as "MONDAY". Any other text throws
                    // IllegalArgumentException and ends the collection.
                    DayOfWeek.valueOf(this)
                }
            )
        }
    }
}
