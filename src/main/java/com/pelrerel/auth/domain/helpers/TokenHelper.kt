/*
 * Holds the session's tokens and expiry, and drives logout, renewal, invalidation and
 * authentication checks. Authentication status is exposed both as a Boolean and as a Flow.
 */
package com.pelrerel.auth.domain.helpers

import kotlinx.coroutines.flow.Flow

interface TokenHelper {
    var idToken: String
    var accessToken: String
    var refreshToken: String
    var reauthToken: String
    var expiresAt: Long
    val authorizationDpopHeader: String

    suspend fun logout(andRevoke: Boolean): Unit

    fun isAuthenticatedFlow(): Flow<Boolean>

    suspend fun renewAccessToken(): Unit

    fun log(): String
    fun isAuthenticated(): Boolean

    /**
     * Nullable result, so completion is not guaranteed to yield Unit.
     */
    suspend fun invalidate(): Unit?

    fun reset()
}
