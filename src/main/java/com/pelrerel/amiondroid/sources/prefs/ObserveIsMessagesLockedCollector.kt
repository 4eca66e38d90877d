package com.pelrerel.amiondroid.sources.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each snapshot into a locked flag; an absent key is read as locked rather than unlocked.
 */
internal class ObserveIsMessagesLockedCollector(
    private val collector: FlowCollector<Boolean>,
    private val source: DataStoreSource
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Messages count as locked until a value has been stored
        collector.emit(
            value[source.MESSAGES_LOCKED] ?: true
        )
    }
}
