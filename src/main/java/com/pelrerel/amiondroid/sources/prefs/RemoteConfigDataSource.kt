/*
 * Suspend lookups for the remote logging config and the minimum required app version; either may
 * yield null.
 */
package com.pelrerel.amiondroid.sources.prefs

import com.pelrerel.amiondroid.sources.models.LoggingConfigResponse

interface RemoteConfigDataSource {
    suspend fun getLoggingConfig(): LoggingConfigResponse?
    suspend fun getMinimumRequiredVersion(): Long?
}
