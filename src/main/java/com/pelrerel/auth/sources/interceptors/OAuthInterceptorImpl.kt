package com.pelrerel.auth.sources.interceptors

import com.pelrerel.auth.domain.helpers.HeaderProvider
import com.pelrerel.auth.domain.sources.interceptors.OAuthInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the access token as a DPoP-bound token, with a proof for this method and url.
 */
internal class OAuthInterceptorImpl(private val headerProvider: HeaderProvider) : OAuthInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A fresh proof is built per request. RetryAuthenticatorImpl checks whether a DPoP header
        // is present to decide if the retried request gets a new proof.
        val request = chain.request()
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", headerProvider.authorizationDpopHeader)
                .header("DPoP", headerProvider.getDpopHeader(request.method, request.url.toString()))
                .header("User-Agent", headerProvider.userAgent)
                .build()
        )
    }
}
