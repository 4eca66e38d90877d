/*
 * Wraps Retrofit calls for device authorization, code, device and refresh token exchanges, client
 * tokens and JWKS, and turns each successful body into a domain value through sessionMapper. Every
 * public call except revokeToken goes through executeRequest. That helper either returns the body
 * or logs the status, request id header and error body before throwing AuthHttpException. Other
 * failures become AuthException, while cancellation passes through unchanged. The class keeps no
 * state beyond its injected collaborators.
 */
package app.core

import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.domain.sources.SessionSource
import com.pelrerel.auth.sources.rest.AuthClientTokenApi
import com.pelrerel.auth.sources.rest.AuthUserTokenApi
import com.pelrerel.auth.sources.rest.PublicApi
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of auth session source
 *
 * @property userTokenApi api for user token calls
 * @property clientTokenApi api for client token calls
 * @property publicApi api for public calls such as token revocation
 * @property sessionMapper mapper for response
 * @property logger for logging error message
 */
internal class AuthSessionSource(
    private val userTokenApi: AuthUserTokenApi,
    private val clientTokenApi: AuthClientTokenApi,
    private val publicApi: PublicApi,
    private val sessionMapper: SessionMapper,
    private val logger: AuthLogger,
) : SessionSource {
    /** Runs [request] and returns its body, or throws an auth exception when the call fails. */
    private suspend fun <T : Any> executeRequest(
        request: suspend () -> Response<T>,
    ): T = try {
        val envelope = request()
        val result = envelope.body()

        // A successful status with a null body, such as a 204, still takes the error branch and is
        // thrown as AuthHttpException with that status code.
        if (envelope.isSuccessful && result != null) {
            result
        } else {
            val errorCode = envelope.code()
            // Despite its name, errorMessage holds the x-request-id response header, or an empty
            // string when the header is missing.
            val errorMessage = envelope.headers()["x-request-id"].orEmpty()
            // The error body is read once here, and that single string goes to both the log line
            // and the exception.
            val serverMessage = envelope.errorBody()?.string().orEmpty()

            AuthLogHelper.log(
                logger,
                message = "$errorCode Request Id: $errorMessage /n Server message: $serverMessage",
            )

            throw AuthHttpException(
                errorCode,
                serverMessage,
            )
        }
    } catch (e: Exception) {
        // The catch also receives the AuthHttpException thrown just above, so that exception is
        // rethrown as is. CancellationException is rethrown so coroutine cancellation is not
        // reported as an auth failure. Anything else, such as an IOException, becomes
        // AuthException carrying its message text, which is "null" when the message is absent.
        when (e) {
            is AuthHttpException -> throw e
            is CancellationException -> throw e
            else -> throw AuthException(message = e.message.toString())
        }
    }

    override suspend fun authorizeDevice(
        clientId: String,
        scope: String,
        state: String,
        codeChallenge: String,
        nonce: String,
        idTokenHint: String,
    ): DeviceAuthorizationData {
        return executeRequest {
            userTokenApi.authorizeDevice(
                clientId = clientId,
                scope = scope,
                state = state,
                codeChallenge = codeChallenge,
                nonce = nonce,
                idTokenHint = idTokenHint,
            )
        }.let { sessionMapper.mapFrom(it) }
    }

    override suspend fun fetchAccessToken(
        code: String,
        pkceVerifier: String,
        scope: String,
        redirectUri: String,
    ): OAuthToken {
        // Exchanges an authorization code using the authorization_code grant and sends
        // pkceVerifier as the code verifier.
        return executeRequest {
            userTokenApi.fetchToken(
                grantType = "authorization_code",
                code = code,
                codeVerifier = pkceVerifier,
                scope = scope,
                redirectUri = redirectUri,
            )
        }.let { sessionMapper.mapFrom(it) }
    }

    override suspend fun fetchClientAccessToken(): OAuthToken {
        return executeRequest {
            clientTokenApi.fetchToken()
        }.let { sessionMapper.mapFrom(it) }
    }

    override suspend fun fetchDeviceAccessToken(
        clientId: String,
        deviceCode: String,
        codeVerifier: String,
    ): OAuthToken {
        return executeRequest {
            userTokenApi.fetchToken(
                clientId = clientId,
                deviceCode = deviceCode,
                codeVerifier = codeVerifier,
            )
        }.let { sessionMapper.mapFrom(it) }
    }

    override suspend fun fetchWellKnownJwks(): JwksResult {
        return executeRequest {
            publicApi.fetchWellKnownJwks()
        }.let { sessionMapper.mapFrom(it) }
    }

    /**
     * Uses the refresh_token grant, passing reauthToken as the refresh token together with the
     * requested scope.
     */
    override suspend fun renewAccessToken(
        reauthToken: String,
        scope: String,
    ): OAuthToken = executeRequest {
        userTokenApi.fetchToken(
            scope = scope,
            refreshToken = reauthToken,
            grantType = "refresh_token",
        )
    }.let { sessionMapper.mapFrom(it) }

    /**
     * This call does not use executeRequest, so any exception from publicApi reaches the caller
     * unwrapped and nothing is logged.
     */
    override suspend fun revokeToken(revokedToken: String) {
        publicApi.revokeToken(revokedToken)
    }
}
