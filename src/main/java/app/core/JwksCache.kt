package app.core

import com.pelrerel.auth.domain.sources.SessionMemoryCache
import com.pelrerel.auth.domain.sources.SessionSource

/**
 * Fetches the sign-in server's JWKS into the memory cache, where ID-token checks read it.
 */
internal class JwksCache(
    private val sessionSource: SessionSource,
    private val memoryCache: SessionMemoryCache,
) {
    /**
     * Replaces any earlier keys; until this runs, lookups find no key and token parses fail.
     */
    suspend fun cacheWellKnownJwks() {
        memoryCache.wellKnownJwks = sessionSource.fetchWellKnownJwks()
    }
}
