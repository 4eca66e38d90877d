package com.pelrerel.auth.sources.interceptors

import com.pelrerel.auth.contracts.sources.RetryAuthenticator
import com.pelrerel.auth.domain.helpers.HeaderProvider
import com.pelrerel.auth.domain.helpers.TokenHelper
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by renewing the access token once and repeating the request with it, in the
 * request's own scheme (Bearer or DPoP); gives up when the renewal fails or the repeat is refused.
 */
internal class RetryAuthenticatorImpl(
    private val tokenHelper: TokenHelper,
    private val headerProvider: HeaderProvider,
) : RetryAuthenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A prior response means this request is already a retry. Returning null stops OkHttp from
        // renewing again on a second 401.
        if (response.priorResponse != null) return null
        // If renewal fails, null hands the 401 back to the caller. runBlocking holds OkHttp's
        // thread until the renewal finishes.
        runCatching { runBlocking { tokenHelper.renewAccessToken() } }.onFailure { return null }
        val request = response.request
        // A missing Authorization header counts as not Bearer, so the retry uses the DPoP form.
        val bearer = request.header("Authorization").orEmpty().startsWith("Bearer", ignoreCase = true)
        return request.newBuilder()
            .header("Authorization", if (bearer) headerProvider.authorizationBearerHeader else headerProvider.authorizationDpopHeader)
            .apply {
                // A new proof is made only when the original request carried one, so a Bearer
                // request stays proof-free.
                if (request.header("DPoP") != null) header("DPoP", headerProvider.getDpopHeader(request.method, request.url.toString()))
            }
            .build()
    }
}
