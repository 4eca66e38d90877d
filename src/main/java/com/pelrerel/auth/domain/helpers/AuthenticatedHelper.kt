/*
 * Exposes authentication state as a Flow that can be updated synchronously or from a suspend call.
 */
package com.pelrerel.auth.domain.helpers

import kotlinx.coroutines.flow.Flow

internal interface AuthenticatedHelper {
    val isAuthenticatedFlow: Flow<Boolean>

    fun update(isAuthenticated: Boolean)

    suspend fun coUpdate(isAuthenticated: Boolean): Unit
}
