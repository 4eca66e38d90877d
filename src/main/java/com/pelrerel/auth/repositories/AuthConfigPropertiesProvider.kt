package com.pelrerel.auth.repositories

/**
 * Allows individual apps to configure auth settings, including OAuth URLs and client credentials, for the OAuth flow.
 */
interface AuthConfigPropertiesProvider {

    /**
     * The legacy token, refresh token and expiry are nullable, so an app may supply none of them.
     */
    val authorizationUrl: String

    val newMagicSignInUrl: String

    val clientId: String

    val clientSecret: String

    val redirectUrl: String

    val legacyAccessToken: String?

    val legacyRefreshToken: String?

    val legacyExpiresAt: Long?

    val scopes: List<String>
}
