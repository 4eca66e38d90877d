/*
 * Gathers OAuth request building: state generation, authorization URL assembly from a code
 * challenge and nonce, user assertion JWTs, and a reset.
 */
package com.pelrerel.auth.domain.helpers

import io.jsonwebtoken.SignatureAlgorithm
import java.io.UnsupportedEncodingException

interface OAuthHelper {
    var state: String?
    val sessionId: String
    /**
     * The getter for this header declares UnsupportedEncodingException, so reading it may throw.
     */
    @get:Throws(UnsupportedEncodingException::class)
    val authorizationBasicHeader: String

    fun secureRandom(input: String): String
    fun buildAuthorizationRequest(
        authenticationUrl: String,
        codeChallenge: String,
        state: String,
        scopes: String,
        clientId: String,
        redirectUrl: String,
        nonce: String
    ): String
    fun generateState(): String
    fun buildUserAssertionJwt(userId: Int, algorithm: SignatureAlgorithm): String
    fun reset()
}
