/*
 * OkHttp interceptor that asks the use case whether the request's host needs maestro routing. If
 * so, it sets the X-Dox-Route-To header to maestro before proceeding; otherwise the original
 * request passes through unchanged.
 */
package com.pelrerel.amiondroid.sources.rest.interceptors

import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsMaestroHeaderEnabledUseCase
import okhttp3.Interceptor
import okhttp3.Response

class MaestroHeaderInterceptor(
    private val isMaestroHeadersUseCase: IsMaestroHeaderEnabledUseCase
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val endPoint = chain.request().url.host
        // When the use case yields no value, getOrDefault falls back to false and the header is
        // omitted.
        val isMaestroHeaderRequired = isMaestroHeadersUseCase(IsMaestroHeaderEnabledUseCase.Params(endPoint)).getOrDefault(false)
        if (isMaestroHeaderRequired) {
            val newRequest = chain.request().newBuilder()
                .header("X-Dox-Route-To", "maestro")
                .build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(chain.request())
    }
}
