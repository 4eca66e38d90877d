/*
 * OkHttp Interceptor subtype with no members beyond the inherited intercept method.
 */
package com.pelrerel.auth.domain.sources.interceptors

import okhttp3.Interceptor

public interface OAuthInterceptor : Interceptor
