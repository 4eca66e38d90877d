/*
 * Exposes the dark mode setting as a nullable Boolean flow by running upstream Preferences through
 * UserSettingDarkModeCollector.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSettingDarkModeFlow(private val upstream: Flow<Preferences>, private val source: DataStoreSource) :
    Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each caller gets its own collector bound as downstream.
        upstream.collect(UserSettingDarkModeCollector(collector, source))
    }

}
