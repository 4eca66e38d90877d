package app.core

import com.pelrerel.auth.domain.helpers.DpopHelper
import com.pelrerel.auth.domain.helpers.HeaderProvider
import com.pelrerel.auth.domain.helpers.OAuthHelper
import com.pelrerel.auth.domain.helpers.TokenHelper

/**
 * Header values for the auth calls: user agent and Basic from the config, Bearer and DPoP from the
 * current access token, the DPoP proof per method and url. The token helper is taken lazily: its
 * token calls go through clients whose interceptors use this provider.
 */
internal class HeaderProviderImpl(
    private val configSource: AuthConfigSource,
    private val oAuthHelper: OAuthHelper,
    tokenHelper: Lazy<TokenHelper>,
    private val dpopHelper: DpopHelper,
) : HeaderProvider {
    private val tokenHelper by tokenHelper

    /**
     * Read once, on first use; later changes to the configured user agent are not seen.
     */
    override val userAgent: String by lazy { configSource.createConfig().userAgent }

    override val authorizationBasicHeader: String get() = oAuthHelper.authorizationBasicHeader
    /**
     * Read on each call, so a renewed token is used at once; an empty token gives "Bearer ".
     */
    override val authorizationBearerHeader: String get() = "Bearer ${tokenHelper.accessToken}"
    override val authorizationDpopHeader: String get() = tokenHelper.authorizationDpopHeader

    override fun getDpopHeader(method: String, url: String): String = dpopHelper.generateDpop(method, url)
}
