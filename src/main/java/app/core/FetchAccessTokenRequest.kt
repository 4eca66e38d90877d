/*
 * Requests an access token from the token API of author by exchanging an authorization code,
 * sending the client credentials, the redirect URI and the grant type "authorization_code".
 */
package app.core

class FetchAccessTokenRequest(
    private val author: AuthRepository,
    private val clientId: String,
    private val clientSecret: String,
    private val authCode: String,
    private val redirectUri: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return author.tokenApi.getAccessToken(
            clientId,
            clientSecret,
            authCode,
            redirectUri,
            "authorization_code"
        )
    }
}
