/*
 * Auth logging contract with message, error and breadcrumb channels, each keyed by a tag.
 */
package com.pelrerel.auth.contracts

interface AuthLogger {
    fun logAuthMessage(tag: String, message: String)
    fun logAuthError(tag: String, message: String)
    fun logAuthBreadcrumb(tag: String, message: String)
}
