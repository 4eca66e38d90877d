/*
 * Replaces the Authorization and User-Agent headers of each request with the values HeaderProvider
 * supplies, then sends the request on down the OkHttp chain.
 */
package com.pelrerel.auth.sources.interceptors

import com.pelrerel.auth.domain.helpers.HeaderProvider
import com.pelrerel.auth.domain.sources.interceptors.BasicInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the client's Basic credentials and the user agent.
 */
internal class BasicInterceptorImpl(private val headerProvider: HeaderProvider) : BasicInterceptor {
    /**
     * header() replaces any same-named header, so an Authorization header already set by the
     * caller is dropped.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Authorization", headerProvider.authorizationBasicHeader)
                .header("User-Agent", headerProvider.userAgent)
                .build()
        )
}
