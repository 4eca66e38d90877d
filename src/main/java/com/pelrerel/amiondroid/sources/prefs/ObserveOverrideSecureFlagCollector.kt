/*
 * Turns each Preferences snapshot into the stored secure-flag override, passing null downstream
 * when no value has been stored, so callers must handle absence.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveOverrideSecureFlagCollector(
    private val collector: FlowCollector<Boolean?>,
    private val source: DataStoreSource
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[source.OVERRIDE_SECURE_FLAG]
        )
    }
}
