/*
 * Sends one device authorization call through the repository's public API, using the values fixed
 * at construction.
 */
package app.core

internal class AuthorizeDeviceRequest(
    private val apiHolder: AuthRepository,
    val clientId: String,
    val redirectUri: String,
    val state: String,
    val nonce: String,
    val codeChallenge: String,
    val deviceName: String,
) {
    suspend operator fun invoke() = apiHolder.publicApi.authorizeDevice(
        clientId = clientId,
        redirectUri = redirectUri,
        state = state,
        nonce = nonce,
        codeChallengeMethod = "S256",
        codeChallenge = codeChallenge,
        device = deviceName,
    )
}
