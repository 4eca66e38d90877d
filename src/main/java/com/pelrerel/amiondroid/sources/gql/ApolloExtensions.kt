package com.pelrerel.amiondroid.sources.gql

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Operation
import com.pelrerel.amiondroid.sources.utils.CompositeException

/**
 * Executes the call and returns its data, or throws the response's GraphQL errors
 * (as a [CompositeException]) when no data came back.
 */
suspend fun <T : Operation.Data> ApolloCall<T>.executeCall(): T {
    val response = execute()

    val data: T? = response.data
    // Data wins over errors: a response carrying both data and GraphQL errors returns the data and
    // drops the errors.
    val httpResponse: T = data ?: throw when {
        response.errors.isNullOrEmpty() != true -> {
            // Each GraphQL error keeps only its message, wrapped as a plain Throwable.
            CompositeException(response.errors!!.map { Throwable(it.message) })
        }
        else -> Exception("Unknown error")
    }
    return httpResponse
}
