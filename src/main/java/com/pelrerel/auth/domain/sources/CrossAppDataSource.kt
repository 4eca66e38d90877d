/*
 * Holds a single read-write ID token string.
 */
package com.pelrerel.auth.domain.sources

interface CrossAppDataSource {
    var idToken: String
}
