/*
 * Declares client-level authentication: a suspend step plus a synchronous status check.
 */
package com.pelrerel.auth.contracts.repositories


interface SessionWithClientRepository {
    suspend fun authenticateWithClient(): Unit
    fun isAuthenticatedWithClient(): Boolean
}
