package com.pelrerel.auth.domain.sources

import app.core.DeviceAuthorizationData
import app.core.JwksResult
import app.core.OAuthToken

interface SessionSource {
    /**
     * idTokenHint identifies the prior user; codeChallenge pairs with the verifier later sent to
     * fetchDeviceAccessToken.
     */
    suspend fun authorizeDevice(
        clientId: String,
        scope: String,
        state: String,
        codeChallenge: String,
        nonce: String,
        idTokenHint: String,
    ): DeviceAuthorizationData

    /**
     * Token issued for the client alone, without user credentials.
     */
    suspend fun fetchClientAccessToken(): OAuthToken

    /**
     * Pull an OAuth Access Token request
     */
    suspend fun fetchAccessToken(code: String, pkceVerifier: String, scope: String, redirectUri: String): OAuthToken

    /**
     * Pull an OAuth refresh Access token request to replace the current one
     */
    suspend fun renewAccessToken(reauthToken: String, scope: String): OAuthToken

    /**
     * Revoke the given token
     */
    suspend fun revokeToken(revokedToken: String): Unit

    /**
     * Fetch the well-known JWKS
     */
    suspend fun fetchWellKnownJwks(): JwksResult

    /**
     * codeVerifier must match the codeChallenge passed to authorizeDevice for the same device
     * code.
     */
    suspend fun fetchDeviceAccessToken(clientId: String, deviceCode: String, codeVerifier: String): OAuthToken
}
