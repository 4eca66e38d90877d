package app.core

import com.pelrerel.auth.domain.sources.SessionMemoryCache

/** Values kept for the life of the process only. */
internal class SessionMemoryCacheImpl : SessionMemoryCache {
    /**
     * Null until the JWKS is fetched; lost when the process ends.
     */
    override var wellKnownJwks: JwksResult? = null
    override var deviceCode: String? = null
}
