package com.pelrerel.auth.sources.interceptors

import com.pelrerel.auth.domain.helpers.HeaderProvider
import com.pelrerel.auth.domain.sources.interceptors.BasicWithDPoPInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the client's Basic credentials with a DPoP proof for this method and url, so the tokens
 * issued are bound to the app's DPoP key.
 */
internal class BasicWithDPoPInterceptorImpl(private val headerProvider: HeaderProvider) : BasicWithDPoPInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The proof is built from this request's method and full url. Rewriting either after this
        // point leaves a proof that no longer matches the request sent.
        val request = chain.request()
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", headerProvider.authorizationBasicHeader)
                .header("DPoP", headerProvider.getDpopHeader(request.method, request.url.toString()))
                .header("User-Agent", headerProvider.userAgent)
                .build()
        )
    }
}
