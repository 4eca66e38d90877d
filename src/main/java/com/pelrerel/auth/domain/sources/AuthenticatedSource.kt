package com.pelrerel.auth.domain.sources

import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import com.pelrerel.auth.sources.models.IntrospectionResponse
import app.core.AuthNetworkException as UserFetchException

/**
 * Calls needing an authenticated session; fetchAuthorizedUser throws UserFetchException instead of
 * returning null.
 */
internal interface AuthenticatedSource {
    @Throws(UserFetchException::class)
    suspend fun fetchAuthorizedUser(): AuthorizedUserDataModel
    suspend fun fetchAuthorization(): IntrospectionResponse
    suspend fun grantQrCodeAccess(nonce: String): Unit

    /**
     * Send the verification url and its user code to verify a device
     */
    suspend fun verifyDevice(verificationUrl: String, userCode: String): Unit
}
