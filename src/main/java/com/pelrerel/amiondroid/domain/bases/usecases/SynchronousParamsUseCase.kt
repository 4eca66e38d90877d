/*
 * Defines a synchronous use case that takes params; implementers write run, and callers use
 * invoke, which wraps it.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import app.core.SessionException
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.errors.Failure

interface SynchronousParamsUseCase<out Type, in Params> {

    @Throws(SessionException::class)
    fun run(params: Params): Either<Failure, Type>

    operator fun invoke(params: Params): Either<Failure, Type> =
        try {
            run(params)
        } catch (t: Throwable) {
            Either.Error(UncaughtErrorHandler.parseError(t))
        }
}
