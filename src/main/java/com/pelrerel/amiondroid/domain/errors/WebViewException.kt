/*
 * Two web view failure kinds, each a data failure wrapping its cause.
 */
package com.pelrerel.amiondroid.domain.errors

sealed class WebViewException(throwable: Throwable) : Failure.DataFailure(throwable = throwable) {
    class NoNetwork(throwable: Throwable) : WebViewException(throwable)
    class SeverError(throwable: Throwable) : WebViewException(throwable)
}
