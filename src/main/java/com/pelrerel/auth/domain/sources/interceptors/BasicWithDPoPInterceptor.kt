/*
 * Marker type extending the OkHttp Interceptor, adding no methods or properties.
 */
package com.pelrerel.auth.domain.sources.interceptors

import okhttp3.Interceptor

public interface BasicWithDPoPInterceptor : Interceptor
