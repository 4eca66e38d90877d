package com.pelrerel.auth.domain.sources.interceptors

import okhttp3.Interceptor

/**
 * An OkHttp [Interceptor] used for DPoP-bound requests.
 */
internal interface DPoPInterceptor : Interceptor
