package app.core

import io.jsonwebtoken.Claims
import io.jsonwebtoken.JwsHeader
import io.jsonwebtoken.SigningKeyResolverAdapter
import java.security.Key

/**
 * Resolves a token's signing key by its key id from the cached JWKS; an unknown key id fails the
 * parse.
 */
internal class JwksKeyResolver(private val jwtValidator: JwtValidator) : SigningKeyResolverAdapter() {
    /**
     * Throwing here aborts the parse with an AuthException.
     */
    override fun resolveSigningKey(header: JwsHeader<*>, claims: Claims): Key =
        jwtValidator.publicKey(header.keyId) ?: throw AuthException("No JWKS key for kid ${header.keyId}")
}
