package app.core

import com.pelrerel.auth.domain.sources.SessionPrefs
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

/**
 * PKCE (RFC 7636, S256) values of the sign-in in progress. Both are kept in [sessionPrefs] so the
 * verifier that answers the redirect is the one whose challenge went into the authorization url.
 */
internal class PkceHelper(val sessionPrefs: SessionPrefs) {

    /** The stored verifier, or a new random one (43 url-safe characters) that is then stored. */
    fun codeVerifier(): String = sessionPrefs.PCKEVerifier ?: ByteArray(32)
        .also(SecureRandom()::nextBytes)
        .let(::base64Url)
        .also { sessionPrefs.PCKEVerifier = it }

    /** The stored challenge, or the base64url SHA-256 of [codeVerifier], then stored. */
    fun codeChallenge(): String = sessionPrefs.PKCEChallenge ?: challengeOf(codeVerifier())
        .also { sessionPrefs.PKCEChallenge = it }

    /**
     * The verifier's US-ASCII bytes, as S256 needs; a base64url verifier is always ASCII.
     */
    private fun challengeOf(verifier: String): String =
        base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))

    /**
     * No padding: 32 bytes encode to 43 characters, and so does a SHA-256 digest.
     */
    private fun base64Url(bytes: ByteArray): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
