/*
 * Bridges domain use cases into Compose by exposing each result as an Either<Failure, T> that a
 * composable can read. Synchronous use cases run inline during composition, and remember caches
 * their result. The other use cases run in a LaunchedEffect and publish into a remembered
 * MutableState, while flow use cases are collected by produceState. In every asynchronous variant
 * the value is null until the first result arrives, and a key change cancels the work and starts
 * it again. Params are never part of a key, so a caller must pass a key that changes with them.
 */
package com.pelrerel.amiondroid.presentation.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure

/**
 * Calls invoke during composition the first time and again whenever key changes. With the default
 * Unit key, it runs once for as long as this call site stays in the composition.
 */
@Composable
fun <T> SynchronousUseCase<out T>.launchUseCase(
    key: Any? = Unit
): Either<Failure, T> {
    return remember(key) {
        this@launchUseCase.invoke()
    }
}

@Composable
fun <T, P> SynchronousParamsUseCase<out T, in P>.launchUseCase(
    params: P,
    key: Any? = Unit
): Either<Failure, T> {
    return remember(key) {
        this@launchUseCase.invoke(params)
    }
}

@Composable
fun <T> BaseUseCase<out T>.launchUseCase(
    key: Any? = Unit
): MutableState<Either<Failure, T>?> {
    // Remembered without the key, so after a key change the previous result stays visible until
    // the new invoke finishes, instead of falling back to null.
    val state = remember {
        mutableStateOf<Either<Failure, T>?>(null)
    }

    LaunchedEffect(key) {
        this@launchUseCase.invoke().also { state.value = it }
    }

    return state
}

@Composable
fun <T, P> ParamsUseCase<out T, in P>.launchUseCase(
    params: P,
    key: Any? = Unit
): MutableState<Either<Failure, T>?> {
    val state = remember {
        mutableStateOf<Either<Failure, T>?>(null)
    }

    LaunchedEffect(key) {
        this@launchUseCase.invoke(params).also { state.value = it }
    }

    return state
}

/**
 * Both keys are non-null here, and a change in either restarts the effect. For example, switching
 * key2 from 1 to 2 cancels an unfinished invoke and calls it again with the params from that
 * composition.
 */
@Composable
fun <T, P> ParamsUseCase<out T, in P>.launchUseCase(
    params: P,
    key: Any,
    key2: Any
): MutableState<Either<Failure, T>?> {
    val state = remember {
        mutableStateOf<Either<Failure, T>?>(null)
    }

    LaunchedEffect(key, key2) {
        this@launchUseCase.invoke(params).also { state.value = it }
    }

    return state
}

@Composable
fun <T, P> ParamsUseCase<out T, in P>.launchUseCase(
    params: P,
    key: Any,
    key2: Any,
    key3: Any
): MutableState<Either<Failure, T>?> {
    val state = remember {
        mutableStateOf<Either<Failure, T>?>(null)
    }

    LaunchedEffect(key, key2, key3) {
        this@launchUseCase.invoke(params).also { state.value = it }
    }

    return state
}

@Composable
fun <T> FlowUseCase<out T>.launchUseCase(
    key: Any? = Unit
): State<Either<Failure, T>?> {
    // produceState also keeps its state across key changes, so a restart shows the last emitted
    // value until the new flow emits. Collection stops when this call leaves the composition.
    return produceState<Either<Failure, T>?>(initialValue = null, key) {
        this@launchUseCase.invoke().collect { value = it }
    }
}

@Composable
fun <T, P> FlowParamsUseCase<T, in P>.launchUseCase(
    params: P,
    key: Any? = Unit
): State<Either<Failure, T>?> {
    return produceState<Either<Failure, T>?>(initialValue = null, key) {
        this@launchUseCase.invoke(params).collect {
            value = it
        }
    }
}

@Composable
fun <T, P> FlowParamsUseCase<T, in P>.launchUseCase(
    params: P,
    key: Any,
    key2: Any
): State<Either<Failure, T>?> {
    return produceState<Either<Failure, T>?>(initialValue = null, key, key2) {
        this@launchUseCase.invoke(params).collect {
            value = it
        }
    }
}

@Composable
fun <T, P> FlowParamsUseCase<T, in P>.launchUseCase(
    params: P,
    key: Any,
    key2: Any,
    key3: Any
): State<Either<Failure, T>?> {
    return produceState<Either<Failure, T>?>(initialValue = null, key, key2, key3) {
        this@launchUseCase.invoke(params).collect {
            value = it
        }
    }
}
