/*
 * Declares storage for the selected environment, an optional current host and a segment key string
 * for dynamic environments.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.HostWrapper

interface CurrentEnvironmentRepository {
    fun getCurrentEnvironment(): Environment
    /**
     * Saving suspends and must run in a coroutine, while reading the environment back does not.
     */
    suspend fun saveCurrentEnvironment(environment: Environment)

    /**
     * Nullable, so callers must handle the case where no host is held.
     */
    val currentHost: HostWrapper?
    fun clearCurrentHost()
    fun setCurrentHost(host: HostWrapper)

    /**
     * Stored as one string and read back by the matching getter below.
     */
    suspend fun saveCurrentDynamicEnvironmentSegmentKeys(key: String)
    fun getCurrentDynamicEnvironmentSegmentKeys(): String
}
