package com.pelrerel.auth.domain.helpers


/**
 * Proofs are bound to the HTTP method and url, so each request needs its own.
 */
internal interface DpopHelper {
    /**
     * Generates a DPoP proof for the given method and url
     */
    fun generateDpop(method: String, url: String): String

    /**
     * Resets the DPoP keys
     */
    suspend fun reset(): Unit
}
