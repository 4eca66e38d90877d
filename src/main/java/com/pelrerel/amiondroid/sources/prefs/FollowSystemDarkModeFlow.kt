/*
 * For each preference snapshot, passes on the stored choice of whether dark mode follows the
 * system setting.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FollowSystemDarkModeFlow(
    private val upstream: Flow<Preferences>,
    private val source: DataStoreSource
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect {
            // Null means the key was never written, so callers pick their own default.
            collector.emit(it[source.FOLLOW_SYSTEM_DARK_MODE])
        }
    }
}
