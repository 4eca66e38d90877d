/*
 * Pulls the dark mode entry out of every Preferences snapshot received and passes it straight on.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserSettingDarkModeCollector(private val downstream: FlowCollector<Boolean?>, private val source: DataStoreSource) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Preferences lookup yields null for an absent key, so an unset setting arrives downstream
        // as null.
        downstream.emit(value[source.USER_SETTING_DARK_MODE])
    }

}
