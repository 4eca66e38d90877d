/*
 * Stores when the update notice was last shown, as text in SystemPrefs. It also exposes remote
 * config version details observed from DataStoreSource.
 */
package com.pelrerel.amiondroid.repositories.features.forceUpdate

import com.pelrerel.amiondroid.domain.features.forceupdate.entities.RemoteConfigVersions
import com.pelrerel.amiondroid.domain.features.forceupdate.repositories.ForceUpdateRepository
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs
import com.pelrerel.amiondroid.sources.prefs.DataStoreSource
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import java.time.Instant

@Single
class ForceUpdateRepositoryImpl(
    private val systemPrefs: SystemPrefs,
    private val dataStoreSource: DataStoreSource
) : ForceUpdateRepository {
    override fun getUpdateNoticeTimeoutDate(): String = systemPrefs.lastUpdateNoticeDate

    override fun setUpdateNoticeTimeoutDate(instant: Instant?) {
        // A null instant leaves the stored value untouched. Otherwise Instant.toString writes
        // ISO-8601 UTC text, which Instant.parse can read back.
        instant?.let { systemPrefs.lastUpdateNoticeDate = it.toString() }
    }

    /**
     * Each access calls observeRemoteConfigVersions again and returns that new Flow.
     */
    override val versionsDetails: Flow<RemoteConfigVersions> get() = dataStoreSource.observeRemoteConfigVersions()
}
