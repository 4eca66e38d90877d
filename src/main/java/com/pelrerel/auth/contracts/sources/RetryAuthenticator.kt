/*
 * An OkHttp Authenticator type that adds no members of its own.
 */
package com.pelrerel.auth.contracts.sources

import okhttp3.Authenticator

interface RetryAuthenticator : Authenticator {
}
