/*
 * Runs use cases that return an Either, passing successes to caller callbacks and errors to the
 * one onError hook that implementers supply. Suspending and flow overloads run inside a coroutine
 * launched on the implementer's scope and return its Job. Synchronous overloads run on the calling
 * thread and return nothing. Flow overloads also call onStart before collection begins and
 * onCompletion when it ends.
 */
package com.pelrerel.amiondroid.domain.bases.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.errors.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

interface UseCaseLauncher {
    /**
     * Every coroutine overload launches here, so cancelling this scope also cancels use cases
     * still running.
     */
    val scope: CoroutineScope

    fun <T: Any> launchUseCase(
        useCase: BaseUseCase<T>,
        onSuccess: (T) -> Unit = {},
    ) = scope.launch {
        // Success and error are checked separately. onSuccess runs only when isSuccess holds,
        // which guards the getOrThrow call, and a Failure from errorOrNull goes to onError.
        useCase().also { either ->
            if (either.isSuccess()) onSuccess(either.getOrThrow())
            either.errorOrNull()?.let { onError(it) }
        }
    }

    fun <T: Any, Params> launchUseCase(
        useCase: ParamsUseCase<T, Params>,
        params: Params,
        onSuccess: (T) -> Unit = {},
    ) = scope.launch {
        useCase.invoke(params).also { either ->
            if (either.isSuccess()) onSuccess(either.getOrThrow())
            either.errorOrNull()?.let { onError(it) }
        }
    }

    fun <T: Any> launchUseCase(
        useCase: FlowUseCase<T>,
        onStart: () -> Unit = {},
        onCompletion: () -> Unit = {},
        onCollect: (T) -> Unit,
    ) = scope.launch {
        // collectLatest cancels handling of a value once a newer one arrives, unlike the plain
        // collect in the overload that takes params.
        useCase().onStart { onStart() }
            .onCompletion { onCompletion() }
            .collectLatest { either ->
                when (either) {
                    is Either.Success -> onCollect(either.value)
                    is Either.Error -> onError(either.value)
                }
            }
    }

    fun <T: Any, Params> launchUseCase(
        useCase: FlowParamsUseCase<T, Params>,
        params: Params,
        onStart: () -> Unit = {},
        onCompletion: () -> Unit = {},
        onCollect: (T) -> Unit,
    ) = scope.launch {
        useCase.invoke(params).onStart { onStart() }
            .onCompletion { onCompletion() }
            .collect { either ->
                when (either) {
                    is Either.Success -> onCollect(either.value)
                    is Either.Error -> onError(either.value)
                }
            }
    }

    /**
     * Runs inline with no coroutine, so the caller waits until the use case returns.
     */
    fun <T: Any> launchUseCase(
        useCase: SynchronousUseCase<T>,
        onSuccess: (T) -> Unit = {},
    ) {
        useCase().also { either ->
            if (either.isSuccess()) onSuccess(either.getOrThrow())
            either.errorOrNull()?.let { onError(it) }
        }
    }

    fun <T: Any, Params> launchUseCase(
        useCase: SynchronousParamsUseCase<T, Params>,
        params: Params,
        onSuccess: (T) -> Unit = {},
    ) {
        useCase.invoke(params).also { either ->
            if (either.isSuccess()) onSuccess(either.getOrThrow())
            either.errorOrNull()?.let { onError(it) }
        }
    }

    /**
     * Receives the Failure from every overload, including each error item emitted by the flow use
     * cases.
     */
    fun <F : Failure> onError(failure: F)
}
