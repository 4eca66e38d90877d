/*
 * Stream version of a use case without parameters: an upstream exception becomes one last emitted
 * Error, and run's flow executes on IO.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.error
import com.pelrerel.amiondroid.domain.errors.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

interface FlowUseCase<out Type> {
    fun run(): Flow<Either<Failure, Type>>

    operator fun invoke(): Flow<Either<Failure, Type>> =
        run()
            .catch { emit(UncaughtErrorHandler.parseError(it).error<Failure>()) }
            .flowOn(Dispatchers.IO)
}
