/*
 * Models a result as either an Error carrying a Failure or a Success carrying a value; covariance
 * plus Nothing in each subclass lets both fit any Either.
 */
package com.pelrerel.amiondroid.domain.bases

import com.pelrerel.amiondroid.domain.errors.Failure

sealed class Either<out E : Failure, out S> {
    fun isError() = this is Error
    fun isSuccess() = this is Success

    data class Error<out E : Failure>(val value: E) : Either<E, Nothing>()
    data class Success<out S>(val value: S) : Either<Nothing, S>()

    companion object {
        fun <E: Failure> error(value: E): Error<E> = Error(value)
        fun <S> success(value: S): Success<S> = Success(value)
    }

    /**
     * The result is typed Any, so callers must cast whatever the chosen callback returned.
     */
    fun either(fnE: (E) -> Any, fnS: (S) -> Any): Any {
        return when (this) {
            is Error -> fnE(value)
            is Success -> fnS(value)
        }
    }
}
