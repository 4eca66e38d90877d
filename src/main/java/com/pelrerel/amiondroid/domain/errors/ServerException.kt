/*
 * Sealed set of server error kinds; UncaughtErrorHandler maps NoNetwork and Unauthorized specially
 * and the rest generically.
 */
package com.pelrerel.amiondroid.domain.errors

sealed class ServerException : Exception() {
    class Unhandled : ServerException()
    class Unauthorized : ServerException()
    class NoNetwork : ServerException()
    class NotFound : ServerException()
    class BadRequest : ServerException()
    class Unprocessable : ServerException()
    class RateLimitReached : ServerException()
}
