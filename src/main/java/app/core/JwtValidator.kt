package app.core

import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.domain.sources.SessionMemoryCache
import com.pelrerel.auth.domain.sources.SessionPrefs
import io.jsonwebtoken.Clock
import java.math.BigInteger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import java.util.Date

/**
 * What ID-token checks need: the nonce sent with the sign-in, the signing keys of the cached JWKS
 * and the clock.
 */
internal class JwtValidator(
    val sessionPrefs: SessionPrefs,
    private val memoryCache: SessionMemoryCache,
    private val timeProvider: TimeProvider,
    val logger: AuthLogger,
) : Clock {

    /** The stored nonce, or a new random one that is then stored. */
    fun nonce(): String? = sessionPrefs.nonce ?: ByteArray(16)
        .also(SecureRandom()::nextBytes)
        .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
        .also { sessionPrefs.nonce = it }

    /** The RSA key of the cached JWKS with this key id, or null when there is none. */
    fun publicKey(keyId: String?): PublicKey? =
        memoryCache.wellKnownJwks?.keys?.firstOrNull { it.kid == keyId && it.kty == "RSA" }?.let {
            // JWK n and e are base64url without padding, which this decoder accepts.
            val decoder = Base64.getUrlDecoder()
            // Signum 1 reads the bytes as unsigned, so a leading high bit does not make the
            // modulus negative.
            KeyFactory.getInstance("RSA").generatePublic(
                RSAPublicKeySpec(BigInteger(1, decoder.decode(it.n)), BigInteger(1, decoder.decode(it.e)))
            )
        }

    /**
     * jjwt checks exp and nbf against this clock, so the time provider also sets validation time.
     */
    override fun now(): Date = Date(timeProvider.getCurrentTime())
}
