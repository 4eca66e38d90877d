/*
 * Watches a stream of preference snapshots, and for each one clears every key that is not in the
 * source's keep-after-logout set, then passes that snapshot on as a key-to-value map.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClearPreferencesFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<Map<Preferences.Key<*>, Any>> {

    override suspend fun collect(collector: FlowCollector<Map<Preferences.Key<*>, Any>>) {
        upstream.collect {
            val preferences = it.asMap()
            // Removes every stored preference except the ones kept after log out
            preferences.forEach { preference ->
                if (preference.key !in source.keysToKeepAfterLogOut) {
                    source.dataStore.edit { prefs ->
                        prefs.remove(preference.key)
                    }
                }
            }
            // The map was read before the removals, so it still holds the removed keys and values.
            collector.emit(preferences)
        }
    }
}
