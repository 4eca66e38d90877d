package com.pelrerel.amiondroid.sources

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.sources.rest.HostUrlFactory
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider

/**
 * The app's settings for the sign-in SDK: the auth host of the current environment (or its custom
 * host), the app's client and its redirect into the "amion://signin" deep link. No legacy tokens
 * are handed over here.
 */
class AuthConfigPropertiesProviderImpl(
    private val hostUrlFactory: HostUrlFactory,
    private val currentEnvironmentSource: CurrentEnvironmentSource,
) : AuthConfigPropertiesProvider {
    /**
     * This is read on every access, so a change of environment applies at once. The trailing slash
     * is cut so that paths appended below get a single slash.
     */
    override val authorizationUrl: String get() = hostUrlFactory.getUrl(DoxEndpoint.AUTH).trimEnd('/')
    override val newMagicSignInUrl: String get() = "$authorizationUrl/magic_signin/new"
    override val clientId: String = "amion-android"
    override val clientSecret: String = "YOUR_AUTH_CLIENT_SECRET"
    /**
     * OAuth requires this to equal a redirect registered for clientId. Sign-in returns to the app
     * only through this deep link.
     */
    override val redirectUrl: String = "amion://signin"
    override val legacyAccessToken: String? = null
    override val legacyRefreshToken: String? = null
    override val legacyExpiresAt: Long? = null
    override val scopes: List<String> = listOf("openid", "profile", "email")
}
