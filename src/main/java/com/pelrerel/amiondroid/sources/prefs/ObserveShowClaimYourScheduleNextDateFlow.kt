/*
 * Exposes the stored claim-your-schedule date as a nullable Flow: each collect call subscribes
 * upstream, parsing every snapshot's string through the matching collector.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

internal class ObserveShowClaimYourScheduleNextDateFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<LocalDate?> {
    override suspend fun collect(collector: FlowCollector<LocalDate?>) {
        upstream.collect(ObserveShowClaimYourScheduleNextDateCollector(collector, source))
    }
}
