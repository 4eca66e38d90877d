/*
 * Contract for a parameterised use case that streams results: invoke emits an exception thrown
 * upstream as one final Error, and flowOn moves upstream work to IO.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.error
import com.pelrerel.amiondroid.domain.errors.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

interface FlowParamsUseCase<Type, in Params> {
    fun run(params: Params): Flow<Either<Failure, Type>>

    operator fun invoke(params: Params): Flow<Either<Failure, Type>> =
        run(params)
            .catch { emit(UncaughtErrorHandler.parseError(it).error<Failure>()) }
            .flowOn(Dispatchers.IO)
}
