/*
 * Data failure wrapping any throwable that is neither a Failure nor a ServerException.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.errors.Failure

class UncaughtUseCaseFailure(throwable: Throwable) : Failure.DataFailure(throwable = throwable)
