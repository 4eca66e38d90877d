package app.core

/**
 * Tokens from a token response; [expiresIn] is in seconds and the ID token may be absent.
 */
data class OAuthToken(
    val accessToken: String,
    val refreshToken: String,
    val reauthToken: String,
    val expiresIn: Long,
    val idToken: String?,
)
