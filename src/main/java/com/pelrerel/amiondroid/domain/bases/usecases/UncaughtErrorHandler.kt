/*
 * Maps any Throwable to a Failure, so a use case's invoke can return it instead of throwing.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.errors.ServerException

object UncaughtErrorHandler {
    fun parseError(throwable: Throwable): Failure =
        if (throwable is Failure) {
            throwable
        } else {
            when (throwable) {
                is ServerException -> {
                    // Only NoNetwork and Unauthorized have their own failures; NotFound,
                    // RateLimitReached and every other ServerException become
                    // UncaughtNetworkFailure.
                    when (throwable) {
                        is ServerException.NoNetwork -> NoNetworkFailure
                        is ServerException.Unauthorized -> UnauthorizedFailure
                        else -> UncaughtNetworkFailure(throwable)
                    }
                }

                else -> {
                    UncaughtUseCaseFailure(throwable)
                }
            }
        }
}
