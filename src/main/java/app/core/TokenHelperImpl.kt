/*
 * Every token property delegates to a stored property, so reads and writes go straight to the
 * backing stores. Logout and invalidate clear the tokens and publish false. Renewal writes the new
 * values first and then publishes the result of isAuthenticated.
 */
package app.core

import com.pelrerel.auth.domain.helpers.AuthenticatedHelper
import com.pelrerel.auth.domain.helpers.DpopHelper
import com.pelrerel.auth.domain.helpers.TokenHelper
import com.pelrerel.auth.domain.sources.CrossAppDataSource
import com.pelrerel.auth.domain.sources.SessionPrefs
import com.pelrerel.auth.domain.sources.SessionSource
import kotlinx.coroutines.flow.Flow

/**
 * Tokens of the session: kept in [sessionPrefs], the ID token in [crossAppDataSource] so sibling
 * apps can offer "sign in as". Renewal exchanges the reauth token (or the refresh token when there
 * is none) for new tokens.
 */
internal class TokenHelperImpl(
    private val sessionPrefs: SessionPrefs,
    private val crossAppDataSource: CrossAppDataSource,
    private val sessionSource: SessionSource,
    private val authenticatedHelper: AuthenticatedHelper,
    private val dpopHelper: DpopHelper,
    private val configSource: AuthConfigSource,
    private val timeProvider: TimeProvider,
) : TokenHelper {
    /**
     * The ID token lives in the cross-app store, and reset does not clear it.
     */
    override var idToken by crossAppDataSource::idToken
    override var accessToken by sessionPrefs::accessToken
    override var refreshToken by sessionPrefs::refreshToken
    override var reauthToken by sessionPrefs::reauthToken
    override var expiresAt by sessionPrefs::expiresAt

    override val authorizationDpopHeader: String get() = "DPoP $accessToken"

    override suspend fun logout(andRevoke: Boolean) {
        // Revokes only when asked and when a token exists. runCatching lets local sign-out go on
        // even if the revoke call fails.
        if (andRevoke && accessToken.isNotEmpty()) {
            runCatching { sessionSource.revokeToken(accessToken) }
        }
        reset()
        dpopHelper.reset()
        authenticatedHelper.coUpdate(false)
    }

    override fun isAuthenticatedFlow(): Flow<Boolean> = authenticatedHelper.isAuthenticatedFlow

    override suspend fun renewAccessToken() {
        // An empty reauth token falls back to the refresh token; for example, a reauth token of ""
        // with a refresh token of "r1" sends "r1".
        val token = sessionSource.renewAccessToken(
            reauthToken = reauthToken.ifEmpty { refreshToken },
            scope = configSource.createConfig().audience,
        )
        accessToken = token.accessToken
        // If the response has no refresh or reauth token, the stored one is kept.
        token.refreshToken.takeIf { it.isNotEmpty() }?.let { refreshToken = it }
        token.reauthToken.takeIf { it.isNotEmpty() }?.let { reauthToken = it }
        // expiresIn is in seconds; for example, 3600 returned at time T gives an expiry of T +
        // 3,600,000 ms.
        expiresAt = timeProvider.getCurrentTime() + token.expiresIn * 1000
        authenticatedHelper.coUpdate(isAuthenticated())
    }

    override fun log(): String =
        "Token Helper Log: \n Access Token: $accessToken \n Expire Date: $expiresAt"

    override fun isAuthenticated(): Boolean = accessToken.isNotEmpty()

    override suspend fun invalidate(): Unit? {
        reset()
        return authenticatedHelper.coUpdate(false)
    }

    override fun reset() {
        accessToken = ""
        refreshToken = ""
        reauthToken = ""
        expiresAt = 0L
    }
}
