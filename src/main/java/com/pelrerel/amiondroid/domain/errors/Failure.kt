/*
 * Sealed failure hierarchy that is itself an Exception, so a failure can be thrown and later
 * returned unchanged by UncaughtErrorHandler.
 */
package com.pelrerel.amiondroid.domain.errors

sealed class Failure(
    message: String?,
    throwable: Throwable?,
) : Exception(throwable?.message ?: message ?: "No message", throwable) {

    class DefaultFailure(throwable: Throwable? = null) : Failure("", throwable)

    abstract class DataFailure(
        message: String? = null,
        throwable: Throwable? = null,
    ) : Failure(message, throwable)

    abstract class FeatureFailure(
        message: String? = null,
        throwable: Throwable? = null,
    ) : Failure(message, throwable)
}
