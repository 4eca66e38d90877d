package app.core;

/**
 * The validated auth configuration that {@link EnvironmentHolder} builds from the app's
 * properties; audience holds the scopes joined by spaces, and the legacy values may be null.
 */
public final class AuthConfig {
    public final String clientId;
    public final String clientSecret;
    public final String redirectUri;
    /**
     * Space-separated scopes, sent as the scope each time the access token is renewed.
     */
    public final String audience;
    public final String authorizationUrl;
    public final String magicSignInUrl;
    public final String userAgent;
    public final String accessToken;
    public final String refreshToken;
    /**
     * Boxed, so an absent legacy expiry stays null rather than reading as zero.
     */
    public final Long expiresAt;

    public AuthConfig(String clientId, String clientSecret, String redirectUri, String audience, String authorizationUrl, String magicSignInUrl, String userAgent, String accessToken, String refreshToken, Long expiresAt) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.redirectUri = redirectUri;
        this.audience = audience;
        this.authorizationUrl = authorizationUrl;
        this.magicSignInUrl = magicSignInUrl;
        this.userAgent = userAgent;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
    }
}
