/*
 * Declares the device-authorization steps: requesting device data, authenticating with a device
 * code, and verifying a device.
 */
package com.pelrerel.auth.contracts.repositories

import app.core.DeviceAuthorizationData
import app.core.IdTokenPayload
import kotlinx.coroutines.flow.Flow

interface DeviceAuthorizationRepository {
    suspend fun authenticateWithDeviceCode(): Unit
    /**
     * The result is nullable, so callers must handle absent DeviceAuthorizationData.
     */
    suspend fun authorizeDevice(): DeviceAuthorizationData?
    fun isDeviceAuthenticatedFlow(): Flow<Boolean>
    suspend fun verifyDevice(verificationUrl: String, userCode: String): Unit
    suspend fun getDecodedIdTokenPayload(): IdTokenPayload?
}
