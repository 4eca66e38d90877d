/*
 * Forwards the separator color entry from every Preferences snapshot it receives.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WebSeparatorColorCollector(private val downstream: FlowCollector<Boolean?>, private val source: DataStoreSource) :
    FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset key gives null, which is emitted unchanged rather than replaced by a default.
        downstream.emit(value[source.USE_WEB_SEPERATOR_COLOR])
    }

}
