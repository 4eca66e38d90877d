/*
 * Contract for a use case that takes a parameter: callers use invoke, which moves run to the IO
 * dispatcher and turns any Throwable into an Error via UncaughtErrorHandler.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import androidx.annotation.WorkerThread
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.error
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.errors.ServerException
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface ParamsUseCase<out Type, in Params> {
    @WorkerThread
    @Throws(ServerException::class, FileNotFoundException::class)
    suspend fun run(params: Params): Either<Failure, Type>

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(params: Params): Either<Failure, Type> =
        withContext(Dispatchers.IO) {
            try {
                run(params)
            } catch (e: Throwable) {
                // The explicit Failure type argument makes this branch an Either<Failure, Type>,
                // matching the declared return type.
                UncaughtErrorHandler.parseError(e).error<Failure>()
            }
        }
}
