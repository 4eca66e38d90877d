/*
 * Exposes the separator color setting as a nullable Boolean flow, feeding upstream Preferences
 * through WebSeparatorColorCollector.
 */
package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WebSeparatorColorFlow(private val upstream: Flow<Preferences>, private val source: DataStoreSource) :
    Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect call wraps the caller's collector anew.
        upstream.collect(WebSeparatorColorCollector(collector, source))
    }

}
