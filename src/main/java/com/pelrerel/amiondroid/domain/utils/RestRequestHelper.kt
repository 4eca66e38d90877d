/*
 * Contract for building the Authorization header from a possibly null token and for the User-Agent
 * string.
 */
package com.pelrerel.amiondroid.domain.utils

interface RestRequestHelper {
    fun getAuthorizationHeader(token: String?): String
    fun getHeaderUserAgentString(): String
}
