/*
 * Lets a collector of Either results take raw values, passing each one on wrapped in a success.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.errors.Failure
import kotlinx.coroutines.flow.FlowCollector

internal class Observe24hrFormatCollector<T>(
    private val collector: FlowCollector<Either<Failure, Boolean>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Boolean throws ClassCastException here.
        val is24h = value as Boolean
        collector.emit(Either.success(is24h))
    }
}
