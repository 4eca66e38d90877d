/*
 * Holds a nullable JWKS result and a nullable device code.
 */
package com.pelrerel.auth.domain.sources

import app.core.JwksResult

internal interface SessionMemoryCache {
    var wellKnownJwks: JwksResult?
    var deviceCode: String?
}
