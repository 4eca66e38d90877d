/*
 * Extension helpers for Either that turn thrown exceptions into a DefaultFailure, lift plain
 * values and failures into Either, read values back out and chain results with map and flatMap.
 * Most readers check the case first and then go through getOrThrow or errorOrNull. Within this
 * package, these runCatching functions take precedence over the standard library's functions of
 * the same name.
 */
@file:JvmName("MonadsKt")

package com.pelrerel.amiondroid.domain.bases

import com.pelrerel.amiondroid.domain.errors.Failure

/**
 * Every Throwable from block, not just Exception, becomes an Error holding a DefaultFailure.
 */
inline fun <R> runCatching(block: () -> R): Either<Failure.DefaultFailure, R> {
    return try {
        Either.success(block())
    } catch (e: Throwable) {
        Either.error(Failure.DefaultFailure(e))
    }
}

/**
 * Receiver form: for example, list.runCatching { first() } gives an Error for an empty list
 * instead of throwing.
 */
inline fun <T, R> T.runCatching(block: T.() -> R): Either<Failure.DefaultFailure, R> {
    return try {
        Either.success(block(this))
    } catch (e: Throwable) {
        Either.error(Failure.DefaultFailure(e))
    }
}

/**
 * The T : Any bound means a null cannot be lifted this way.
 */
inline fun <T : Any> T.success(): Either.Success<T> {
    return Either.Success(this)
}

inline fun <T: Failure> T.error(): Either.Error<T> {
    return Either.Error(this)
}

/**
 * The action runs only for an Error, and the same instance is returned so calls can chain.
 */
inline fun <E: Failure, T> Either<E, T>.onError(action: (E) -> Unit): Either<E, T> {
    this.errorOrNull()?.let { action(it) }
    return this
}

inline fun <E: Failure, T> Either<E, T>.onSuccess(action: (T) -> Unit): Either<E, T> {
    if (isSuccess()) action(getOrThrow())
    return this
}

fun <E : Failure, T> Either<E, T>.errorOrNull(): E? {
    return (this as? Either.Error<E>)?.value
}

fun <E : Failure, T> Either<E, T>.getOrNull(): T? {
    return (this as? Either.Success<T>)?.value
}

/**
 * Throwing the Failure directly requires Failure to be a Throwable, and after the success check
 * the receiver can only be an Error.
 */
fun <E : Failure, T> Either<E, T>.getOrThrow(): T {
    if (isSuccess()) {
        // A Success returns its value as is, including a null one.
        return (this as Either.Success<T>).value
    }
    throw errorOrNull()!!
}

/**
 * T is a subtype of R, so the fallback may return a wider type than the success value.
 */
inline fun <E : Failure, R, T : R> Either<E, T>.getOrElse(onError: (E) -> R): R {
    val failure = errorOrNull()
    return if (failure == null) getOrThrow() else onError(failure)
}

inline fun <E : Failure, R, T : R> Either<E, T>.getOrDefault(defaultValue: R): R {
    return if (isError()) defaultValue else getOrThrow()
}
/**
 * Because Either is covariant, any Either whose error type is a Failure can call this.
 */
inline fun <T, R> Either<Failure, T>.handleEither(onSuccess: (T) -> R, onError: (Failure) -> R): R {
    return when (this) {
        is Either.Success -> onSuccess(value)
        is Either.Error -> onError(value)
    }
}

/**
 * For an Error, transform is skipped and the same failure is rewrapped under the new success type.
 */
inline fun <E : Failure, S, R> Either<E, S>.map(transform: (S) -> R): Either<E, R> {
    return if (this is Either.Success) {
        Either.success(transform(value))
    } else {
        Either.error(errorOrNull()!!)
    }
}
inline fun <T, E : Failure, S> Either<E, S>.flatMap(fn: (S) -> Either<E, T>): Either<E, T> {
    return when (this) {
        is Either.Error -> value.error()
        is Either.Success -> fn(value)
    }
}
