/*
 * Contract for a use case without parameters: implementers write run, and invoke calls it on the
 * IO dispatcher, turning anything it throws into an Error through UncaughtErrorHandler.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import androidx.annotation.WorkerThread
import app.core.AuthNetworkException
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.errors.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface BaseUseCase<out Type> {
    @WorkerThread
    @Throws(AuthNetworkException::class)
    suspend fun run(): Either<Failure, Type>

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(): Either<Failure, Type> =
        withContext(Dispatchers.IO) {
            try {
                run()
            } catch (e: Throwable) {
                Either.error(UncaughtErrorHandler.parseError(e))
            }
        }
}
