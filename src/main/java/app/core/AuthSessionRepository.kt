package app.core

import android.webkit.CookieManager
import androidx.core.net.toUri
import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import com.pelrerel.auth.contracts.repositories.SessionRepository
import com.pelrerel.auth.domain.helpers.AuthenticatedHelper
import com.pelrerel.auth.domain.helpers.HeaderProvider
import com.pelrerel.auth.domain.helpers.JwtDecoder
import com.pelrerel.auth.domain.helpers.OAuthHelper
import com.pelrerel.auth.domain.helpers.TokenHelper
import com.pelrerel.auth.domain.sources.AuthenticatedSource
import com.pelrerel.auth.domain.sources.SessionMemoryCache
import com.pelrerel.auth.domain.sources.SessionPrefs
import com.pelrerel.auth.domain.sources.SessionSource
import io.jsonwebtoken.Jwts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A repository class for managing authentication, authorization, and user-related operations.
 *
 * It provides methods and properties for authentication and authorization flows, such as:
 * - Authenticating with the authorization code flow and device code flow
 * - Managing authentication state with a custom authentication flow and device authentication flow
 * - Handling redirect URLs
 * - Providing decoded identity token payloads and tokens.
 *
 * It also handles the storage of session preferences, user-authorized info, and access to an authorization
 * and authenticated data sources.
 */
internal class AuthSessionRepository(
    authConfigDataSource: AuthConfigSource,
    private val sessionDataSource: SessionSource,
    private val authenticatedDataSource: AuthenticatedSource,
    private val sessionPrefs: SessionPrefs,
    private val oAuthHelper: OAuthHelper,
    cookieManager: CookieManager,
    private val timeProvider: TimeProvider,
    private val pkceHelper: PkceHelper,
    private val jwtHelper: JwtValidator,
    private val jwksCache: JwksCache,
    private val tokenHelper: TokenHelper,
    private val headerProvider: HeaderProvider,
    private val logger: AuthLogger,
    private val authenticatedHelper: AuthenticatedHelper,
    private val memoryCache: SessionMemoryCache,
    private val jwtDecoder: JwtDecoder,
) : SessionRepository {

    /**
     * An emitter responsible for managing the authentication state.
     */
    private val authenticatedFlow: Flow<Boolean> = authenticatedHelper.isAuthenticatedFlow

    /**
     * An emitter responsible for managing the device authentication state.
     */
    private val deviceAuthenticatedFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Indicates whether there is a valid access token, as reported by the [tokenHelper].
     *
     * @return A boolean indicating whether there is a valid access token.
     */
    override val isAuthenticated: Boolean
        get() = tokenHelper.isAuthenticated()

    /**
     * Indicates whether an access token is present and has not expired yet.
     */
    override fun isAuthenticatedWithClient(): Boolean =
        tokenHelper.accessToken.isNotEmpty() &&
            timeProvider.getCurrentTime() <= tokenHelper.expiresAt

    /**
     * Backed by the helper's flow, so it follows updates made through authenticatedHelper,
     * including from storeTokens.
     */
    override val isAuthenticatedFlow: Flow<Boolean> get() = authenticatedFlow

    /**
     * A plain shared flow with no replay, so collectors only see results emitted after they
     * subscribe.
     */
    override fun isDeviceAuthenticatedFlow(): Flow<Boolean> = deviceAuthenticatedFlow

    /**
     * Retrieves the authorized user details.
     *
     * This function returns an instance of [AuthorizedUserDataModel] that represents
     * the currently authorized user. The data is fetched from the session preferences.
     *
     * This function should only be called after authentication
     *
     * @return An instance of [AuthorizedUserDataModel] containing details of the authorized user.
     */
    override fun getAuthorizedUser() = sessionPrefs.authorizedUser

    /**
     * Declared before the init block, so it is loaded by the time init reads it.
     */
    private val authConfig: AuthConfig = authConfigDataSource.createConfig()

    init {
        // Tokens given in the config overwrite stored ones on every construction, before the
        // authenticated state is first published.
        authConfig.accessToken?.let { sessionPrefs.accessToken = it }
        authConfig.refreshToken?.let { sessionPrefs.refreshToken = it }
        authConfig.expiresAt?.toLong()?.let { sessionPrefs.expiresAt = it }
        authenticatedHelper.update(tokenHelper.isAuthenticated())
    }

    /**
     * Retrieves the decoded payload of the ID token.
     *
     * @return An instance of [IdTokenPayload] that represents the decoded payload
     * of the ID token. Returns `null` if the ID token is not available or cannot be decoded.
     */
    override suspend fun getDecodedIdTokenPayload(): IdTokenPayload? {
        return try {
            // Any decoding error gives null, just like a missing ID token.
            jwtDecoder.getPayload(tokenHelper.idToken)?.let { payload ->
                IdTokenPayload(
                    payload.givenName,
                    payload.name,
                    payload.primaryEmail,
                    payload.profilePhotoUrl,
                    payload.specialty
                )
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Checks if a given URL can be handled by the redirect URL.
     *
     * This method compares the beginning of the given URL with the redirect URL
     * defined in the authentication configuration.
     *
     * @param url The URL to be checked. Can be null.
     * @return `true` if the given URL begins with the redirect URL, `false` otherwise.
     *         Returns `false` if the given URL is null.
     */
    override fun canHandleRedirectUrl(url: String?): Boolean {
        // A null url cannot be handled; the check is a plain prefix match against the configured
        // redirect URI.
        return url?.startsWith(authConfig.redirectUri) ?: false
    }

    /**
     * Handles the redirect URL during the authentication process.
     *
     * @param url The redirect URL to be handled.
     */
    @Throws(AuthException::class)
    override suspend fun handleRedirectUrl(url: String) {
        val uri = url.toUri()

        // validate state
        val state = uri.getQueryParameter("state") ?: ""
        // A missing state parameter is compared as an empty string, so it only passes if the
        // stored state is also empty.
        val isValid = oAuthHelper.state == state
        AuthLogHelper.logInfo(logger, "isStateValid(): $isValid \n >> ${oAuthHelper.state} \n >> $state")
        // State is checked before code or error, so neither a code nor a server error is acted on
        // from a redirect this session did not start.
        if (!isValid) {
            tokenHelper.invalidate()
            throw AuthException("Returned state is not valid!")
        }

        // validate code
        val code = uri.getQueryParameter("code")
        // A non-empty code takes priority over any error parameter in the same redirect.
        if (!code.isNullOrEmpty()) {
            validateNonceAndAuthenticate(code)
            return
        }

        // handle errors
        val error = uri.getQueryParameter("error")
        if (!error.isNullOrEmpty()) {
            val description = uri.getQueryParameter("error_description")
                ?: "An error occurred while logging in. Please try again or contact support."
            tokenHelper.invalidate()
            throw AuthException(description)
        }

        // Reached when the redirect has neither a code nor an error; the session is invalidated so
        // no partial login remains.
        tokenHelper.invalidate()
        throw AuthException("Unknown error with $uri")
    }

    /**
     * Validates the nonce returned from the server against the stored nonce and performs the
     * authentication process if the nonce is valid.
     *
     * @param code The authorization code returned from the server.
     */
    private suspend fun validateNonceAndAuthenticate(code: String) {
        val token = sessionDataSource.fetchAccessToken(
            code = code,
            pkceVerifier = pkceHelper.codeVerifier(),
            scope = authConfig.audience,
            redirectUri = authConfig.redirectUri
        )

        // Verify nonce and authenticate
        val jwt = token.idToken
        if (jwt != null) {
            val nonce = try {
                val parser = Jwts.parserBuilder()
                    .setClock(jwtHelper)
                    .setSigningKeyResolver(JwksKeyResolver(jwtHelper))
                    .build()

                // The signature is checked against keys resolved from the cached JWKS, and the
                // clock allows 10 units of skew, so a bad signature, expired token or any parse
                // error yields a null nonce instead of throwing.
                parser.parseClaimsJws(jwt).body["nonce"]
            } catch (e: Exception) {
                AuthLogHelper.logInfo(jwtHelper.logger, "Jwt parser failed: ${e.message}")
                null
            }
            // A null nonce from a failed parse can still equal a null stored nonce, so the
            // comparison alone does not prove the token was parsed.
            val isValid = jwtHelper.nonce() == nonce
            AuthLogHelper.logDebug(jwtHelper.logger, "isNonceValid(): $isValid \n >> ${jwtHelper.nonce()} \n >> $nonce")

            // Store tokens and update authentication state
            if (isValid) {
                // One-time login values are cleared only after the nonce matches, so a failed
                // attempt leaves state, PKCE values and nonce in place for a retry.
                oAuthHelper.reset()
                pkceHelper.sessionPrefs.apply {
                    PKCEChallenge = null
                    PCKEVerifier = null
                }
                jwtHelper.sessionPrefs.nonce = null
                storeTokens(token)
                return
            }
        }

        // Reached both when no ID token was returned and when the nonce did not match; either way
        // the fetched tokens are never stored.
        tokenHelper.invalidate()
        throw AuthException("Nonce does not match signed jwt!")
    }

    /**
     * Authenticates the user with the client.
     *
     * This function exchanges the client authorization tokens
     * with the authentication server and stores the resulting tokens
     * in the session repository.
     */
    override suspend fun authenticateWithClient() {
        val token = sessionDataSource.fetchClientAccessToken()
        storeTokens(token)
    }

    /**
     * Authenticates the user using a device code.
     *
     * This function retrieves the device code from the memory cache, and fetches an access token using the client ID
     * and the device code. It then stores the tokens and updates the authentication state.
     *
     * If an exception occurs during the process, it sets the authentication state to false.
     */
    override suspend fun authenticateWithDeviceCode() {
        try {
            // A missing device code throws here and is caught below, so the flow reports false
            // instead of the call failing.
            val deviceCode = memoryCache.deviceCode!!
            val codeVerifier = pkceHelper.codeVerifier()
            val token = sessionDataSource.fetchDeviceAccessToken(
                clientId = authConfig.clientId,
                deviceCode = deviceCode,
                codeVerifier = codeVerifier
            )
            storeTokens(token)
            // Emits the helper's view after storing rather than true, so an empty access token
            // reports false.
            deviceAuthenticatedFlow.emit(tokenHelper.isAuthenticated())
        } catch (_: Exception) {
            deviceAuthenticatedFlow.emit(false)
        }
    }

    /**
     * Authorizes the device for authentication.
     *
     * This function coordinates the process of obtaining device authorization data by
     * communicating with an external authentication service. It sends necessary parameters
     * such as client ID, code challenge, ID token, nonce, and state. Upon receiving
     * the authorization data, it stores the relevant device code in memory for later use.
     *
     * @return A [DeviceAuthorizationData] instance containing information required for
     *         completing the device authorization process.
     */
    override suspend fun authorizeDevice(): DeviceAuthorizationData {
        val result = sessionDataSource.authorizeDevice(
            clientId = authConfig.clientId,
            scope = authConfig.audience,
            state = oAuthHelper.state!!,
            codeChallenge = pkceHelper.codeChallenge(),
            nonce = jwtHelper.nonce()!!,
            idTokenHint = tokenHelper.idToken
        )
        // Kept in memory only so authenticateWithDeviceCode can poll with it; it does not survive
        // process death.
        memoryCache.deviceCode = result.deviceCode
        return result
    }

    /**
     * Stores tokens in the session repository and updates the authentication state.
     *
     * @param token An instance of [OAuthToken] containing the tokens to be stored.
     */
    private suspend fun storeTokens(token: OAuthToken) {
        // An empty access token stores nothing, yet the authenticated state is still pushed so
        // observers see the current value.
        if (token.accessToken.isNotEmpty()) {
            tokenHelper.accessToken = token.accessToken
            tokenHelper.refreshToken = token.refreshToken
            tokenHelper.reauthToken = token.reauthToken
            // expiresIn is in seconds and the clock in milliseconds; for example a clock of
            // 1000000 and expiresIn 3600 gives 4600000.
            tokenHelper.expiresAt =
                timeProvider.getCurrentTime() + (token.expiresIn * 1000)

            // A missing ID token leaves the previously stored one in place.
            token.idToken?.let { tokenHelper.idToken = it }
        }
        authenticatedHelper.coUpdate(tokenHelper.isAuthenticated())
    }

    /**
     * Renews the access token through the [tokenHelper].
     */
    override suspend fun renewAccessToken() {
        tokenHelper.renewAccessToken()
    }

    /**
     * A convenience function to log the result of the [tokenHelper].
     */
    override fun log(): String =
        "Session Repository Log: \n Access Token: ${tokenHelper.accessToken}" +
            " \n Refresh Token: ${tokenHelper.refreshToken}" +
            " \n Reauth Token: ${tokenHelper.reauthToken}" +
            " \n Expire Date: ${tokenHelper.expiresAt}" +
            " \n isExpired: ${timeProvider.getCurrentTime() > tokenHelper.expiresAt}"


    /**
     * Retrieves the current session ID.
     *
     * @return The session ID as a [String].
     */
    override fun getSessionId() = oAuthHelper.sessionId

    /**
     * Retrieves the user agent string associated with the current session.
     *
     * @return The user agent string as a [String].
     */
    override fun getUserAgent(): String = headerProvider.userAgent

    /**
     * Grants login access for a scanned QR code.
     *
     * @param nonce The nonce used for validation.
     */
    override suspend fun grantQrCodeAccess(nonce: String) {
        AuthLogHelper.logInfo(logger, "Granting login access with nonce: $nonce")
        authenticatedDataSource.grantQrCodeAccess(nonce = nonce)
    }

    override suspend fun verifyDevice(userCode: String, verificationCode: String) {
        authenticatedDataSource.verifyDevice(userCode, verificationCode)
    }

    /**
     * Fetches the authorized user and stores it in the session preferences.
     *
     * @return The fetched [AuthorizedUserDataModel].
     */
    override suspend fun fetchAuthorizedUser(): AuthorizedUserDataModel =
        authenticatedDataSource.fetchAuthorizedUser().also { sessionPrefs.authorizedUser = it }


    /**
     * Generates the authentication URL for the user.
     *
     * This function builds the authorization request URL by combining the base authorization URL
     * with various required parameters, including code challenge, state, client ID, redirect URI, and nonce.
     *
     * @return The authentication URL as a [String].
     */
    override fun getAuthenticationUrl(): String {
        // Fails fast so no authorization URL is built without client credentials.
        if (authConfig.clientId.isEmpty() || authConfig.clientSecret.isEmpty()) {
            throw AuthException("Client id or client secret is empty! Check your global gradle.properties!")
        }

        val authorizationUrl = authConfig.authorizationUrl
        val codeChallenge = pkceHelper.codeChallenge()
        // State and nonce must be set up before building the URL; a null for either throws here.
        val state = oAuthHelper.state!!
        val clientId = authConfig.clientId
        val audience = authConfig.audience
        val redirectUri = authConfig.redirectUri
        val nonce = jwtHelper.nonce()!!

        return oAuthHelper.buildAuthorizationRequest(
            authenticationUrl = authorizationUrl,
            codeChallenge = codeChallenge,
            state = state,
            scopes = audience,
            clientId = clientId,
            redirectUrl = redirectUri,
            nonce = nonce
        ).also {
            AuthLogHelper.logDebug(logger,"getAuthenticationUrl(): $it")
        }
    }

    /**
     * Generates the authentication URL from a magic sign-in URL.
     *
     * This function parses the provided magic sign-in URL to extract the `_st` query parameter,
     * and constructs the full authentication URL by appending the `_st` and `_magic_signin`
     * parameters.
     *
     * @param magicSigninUrl The magic sign-in URL containing the `_st` query parameter.
     * @return The full authentication URL as a [String].
     */
    override fun getAuthenticationUrlFromMagicSignIn(magicSigninUrl: String): String {
        val st = magicSigninUrl.toUri().getQueryParameter("_st")
        // A missing _st is passed on as null to appendQueryParameter rather than stopping the
        // build.
        return getAuthenticationUrl().toUri().buildUpon()
            .appendQueryParameter("_st", st)
            .appendQueryParameter("_magic_signin", "yes")
            .build().toString().also {
                AuthLogHelper.logDebug(
                    logger,
                    "getAuthenticationUrlFromMagicSignIn(): \n >> magic sign in url: $magicSigninUrl \n >> generated url: $it"
                )
            }
    }

    /**
     * Retrieves the URL for generating a new magic sign-in link.
     *
     * @return The magic sign-in URL as a [String].
     */
    override fun getNewMagicSignInUrl(): String {
        return authConfig.magicSignInUrl
    }

    /**
     * Fetches and caches the well-known JWKS.
     */
    override suspend fun cacheWellKnownJwks() {
        jwksCache.cacheWellKnownJwks()
    }
    
    /**
     * Logs the user out of the application.
     */
    override suspend fun logout(clearMemoryCache: Boolean) {
        tokenHelper.logout(clearMemoryCache)
    }
}
