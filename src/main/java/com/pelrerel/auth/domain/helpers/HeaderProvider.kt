/*
 * Supplies the user agent and Authorization headers, plus a DPoP header built per method and URL.
 */
package com.pelrerel.auth.domain.helpers

interface HeaderProvider {
    val userAgent: String

    val authorizationBasicHeader: String
    val authorizationBearerHeader: String
    val authorizationDpopHeader: String

    fun getDpopHeader(method: String, url: String): String
}
