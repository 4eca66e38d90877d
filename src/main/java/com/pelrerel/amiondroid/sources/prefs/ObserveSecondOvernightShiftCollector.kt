/*
 * Maps each Preferences snapshot to the second-overnight-shift setting, reading an unset key as
 * true so downstream always receives a non-null value.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveSecondOvernightShiftCollector(
    private val collector: FlowCollector<Boolean>,
    private val source: DataStoreSource
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isSecondOvernightShift: Boolean = value[source.SECOND_OVERNIGHT_SHIFT] ?: true
        collector.emit(isSecondOvernightShift)
    }
}
