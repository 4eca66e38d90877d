/*
 * Replaces Authorization with HeaderProvider's bearer value and sets User-Agent on each request,
 * reading both values again on every call, before passing the request on.
 */
package com.pelrerel.auth.sources.interceptors

import com.pelrerel.auth.domain.helpers.HeaderProvider
import com.pelrerel.auth.domain.sources.interceptors.OAuthBearerInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the access token as a plain Bearer token.
 */
internal class OAuthBearerInterceptorImpl(private val headerProvider: HeaderProvider) : OAuthBearerInterceptor {
    /**
     * No DPoP proof is added here; a DPoP header already on the request passes through unchanged.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", headerProvider.authorizationBearerHeader)
                .header("User-Agent", headerProvider.userAgent)
                .build()
        )
}
