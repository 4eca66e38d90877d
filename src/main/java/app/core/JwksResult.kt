package app.core

import com.pelrerel.auth.sources.models.Key

/**
 * The sign-in server's public signing keys.
 */
data class JwksResult(val keys: List<Key>)
