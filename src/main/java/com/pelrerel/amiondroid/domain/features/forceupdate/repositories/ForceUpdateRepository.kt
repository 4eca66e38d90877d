/*
 * Exposes the remote version thresholds as a flow, and reads and writes the optional-update notice
 * timeout.
 */
package com.pelrerel.amiondroid.domain.features.forceupdate.repositories

import com.pelrerel.amiondroid.domain.features.forceupdate.entities.RemoteConfigVersions
import java.time.Instant
import kotlinx.coroutines.flow.Flow

interface ForceUpdateRepository {
  val versionsDetails: Flow<RemoteConfigVersions>
  /**
   * Callers treat an empty result as unset and parse any other value with Instant.parse.
   */
  fun getUpdateNoticeTimeoutDate(): String

  fun setUpdateNoticeTimeoutDate(updateNoticeTimeoutDate: Instant?)
}
