/*
 * Combines client-level and device authorization with the redirect, magic sign-in, token, logout
 * and user operations of an auth session. Several members declare app.core exceptions, which are
 * imported under local aliases.
 */
package com.pelrerel.auth.contracts.repositories

import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import app.core.AuthException as AuthenticationUrlException
import app.core.AuthorizedUserStoreException as AuthorizedUserException
import app.core.AuthNetworkException as UserFetchException
import kotlinx.coroutines.flow.Flow

interface SessionRepository : SessionWithClientRepository, DeviceAuthorizationRepository {
    /**
     * The url parameter is nullable, so callers can pass an absent redirect and still get a
     * Boolean answer.
     */
    fun canHandleRedirectUrl(url: String?): Boolean
    @Throws(AuthenticationUrlException::class)
    fun getAuthenticationUrlFromMagicSignIn(magicSigninUrl: String): String
    suspend fun grantQrCodeAccess(nonce: String): Unit
    @Throws(AuthenticationUrlException::class)
    suspend fun handleRedirectUrl(url: String): Unit
    suspend fun logout(andRevoke: Boolean): Unit
    @Throws(UserFetchException::class)
    suspend fun fetchAuthorizedUser(): AuthorizedUserDataModel?
    suspend fun renewAccessToken(): Unit
    suspend fun cacheWellKnownJwks(): Unit
    fun getNewMagicSignInUrl(): String
    @Throws(AuthenticationUrlException::class)
    fun getAuthenticationUrl(): String
    fun getUserAgent(): String
    fun log(): String
    fun getSessionId(): String
    val isAuthenticated: Boolean
    val isAuthenticatedFlow: Flow<Boolean>
    /**
     * fetchAuthorizedUser is a suspend call that may return null. In contrast, this synchronous
     * getter returns a non-null model or throws AuthorizedUserException.
     */
    @Throws(AuthorizedUserException::class)
    fun getAuthorizedUser(): AuthorizedUserDataModel
}
