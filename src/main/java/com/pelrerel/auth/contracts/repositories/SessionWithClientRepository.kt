package com.pelrerel.auth.contracts.repositories

import app.core.Unit2

/**
 * Session authenticated as the client itself, without a signed-in user.
 */
interface SessionWithClientRepository {
    suspend fun authenticateWithClient(): Unit2
    fun isAuthenticatedWithClient(): Boolean
}
