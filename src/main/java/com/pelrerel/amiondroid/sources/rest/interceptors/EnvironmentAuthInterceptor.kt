/*
 * Replaces the User-Agent header of each outgoing request with the string RestRequestHelper
 * returns, then hands the rebuilt request down the OkHttp chain.
 */
package com.pelrerel.amiondroid.sources.rest.interceptors

import com.pelrerel.amiondroid.domain.utils.RestRequestHelper
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.annotation.Factory

/**
 * Identifies the app to the dynamic-environments service with its user agent.
 */
@Factory
class EnvironmentAuthInterceptor(
    private val restRequestHelper: RestRequestHelper,
) : Interceptor {
    /**
     * header() overwrites any User-Agent already set on the request instead of adding a second
     * one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", restRequestHelper.getHeaderUserAgentString())
                .build()
        )
}
