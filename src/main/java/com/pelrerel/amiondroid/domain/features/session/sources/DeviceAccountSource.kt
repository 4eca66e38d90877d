package com.pelrerel.amiondroid.domain.features.session.sources

/**
 * Source of the older auth token kept in the device account.
 */
interface DeviceAccountSource {
    /**
     * Get auth token from device account
     *
     * @return auth token
     */
    suspend fun getAuthTokenForCurrentUser(): String?
}
