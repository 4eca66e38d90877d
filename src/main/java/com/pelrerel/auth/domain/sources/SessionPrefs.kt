/*
 * Stores session values: tokens, expiry, OAuth state, the PKCE challenge and verifier, the nonce,
 * and a key pair written only through setters. The authorized user's getter may throw.
 */
package com.pelrerel.auth.domain.sources

import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import app.core.AuthorizedUserStoreException as AuthorizedUserException

interface SessionPrefs {
    var reauthToken: String
    var refreshToken: String
    var state: String?
    var PKCEChallenge: String?
    var PCKEVerifier: String?
    var nonce: String?
    var accessToken: String
    val publicKey: String?
    fun setPublicKey(publicKey: String)
    val privateKey: String?
    fun setPrivateKey(privateKey: String)
    var expiresAt: Long
    @get:Throws(AuthorizedUserException::class)
    var authorizedUser: AuthorizedUserDataModel
}
