/*
 * Turns Retrofit responses into their bodies or into domain ServerExceptions, and offers null
 * checks for required fields. requestData runs a suspending call and passes the response to
 * handleRestErrors, which maps status codes to exceptions. The two null helpers throw
 * IllegalStateException naming the field.
 */
package com.pelrerel.amiondroid.sources.rest

import com.pelrerel.amiondroid.domain.errors.ServerException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException
import java.net.UnknownHostException

fun <T> Response<T>.handleRestErrors(): T {
    // A successful response with a null body, such as a 204, is still an error here: its 2xx code
    // matches no branch below and ends as Unhandled.
    if (this.isSuccessful && body() != null) return body()!!
    throw when (this.code()) {
        400 -> ServerException.BadRequest()
        401 -> ServerException.Unauthorized()
        404 -> ServerException.NotFound()
        422 -> ServerException.Unprocessable()
        429 -> ServerException.RateLimitReached()
        else -> ServerException.Unhandled()
    }
}

/**
 * Every failure leaves as a ServerException: existing ones pass through, UnknownHostException
 * becomes NoNetwork, anything else becomes Unhandled. Cancellation passes through unchanged.
 */
suspend fun <T> requestData(request: suspend () -> Response<T>): T {
    try {
        return request().handleRestErrors()
    } catch (e: Exception) {
        throw when (e) {
            is ServerException -> e
            is CancellationException -> e
            is UnknownHostException -> ServerException.NoNetwork()
            else -> ServerException.Unhandled()
        }
    }
}

fun <T : Any?> T.throwErrorIfNull(variableName: String): T {
    if (this == null) throw IllegalStateException("Required $variableName property is null")
    return this
}

/**
 * The predicate is evaluated only when the value is null, because of the short-circuit; a non-null
 * value is returned unchanged.
 */
fun <T : Any?> T.throwErrorOnlyIf(variableName: String, predicate: () -> Boolean): T {
    if (this == null && predicate()) throw IllegalStateException("Required $variableName property is null")
    return this
}
