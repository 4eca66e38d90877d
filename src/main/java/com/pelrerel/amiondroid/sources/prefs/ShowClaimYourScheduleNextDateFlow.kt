/*
 * Turns a DataStore Preferences flow into a flow of LocalDate by wrapping each collector in
 * ShowClaimYourScheduleNextDateCollector together with the source.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowClaimYourScheduleNextDateFlow(private val upstream: Flow<Preferences>, private val source: DataStoreSource) :
    Flow<LocalDate> {

    override suspend fun collect(collector: FlowCollector<LocalDate>) {
        // Each collect call builds a fresh wrapper and starts its own collection of upstream.
        upstream.collect(ShowClaimYourScheduleNextDateCollector(collector, source))
    }

}
