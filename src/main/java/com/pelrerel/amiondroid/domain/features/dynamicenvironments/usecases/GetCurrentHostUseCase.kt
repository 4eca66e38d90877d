/*
 * Hands out the repository's cached host once. A present host is returned and then cleared, so the
 * next call fails with NoHostCached until the repository holds a host again.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.HostWrapper
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository

import org.koin.core.annotation.Factory

@Factory
class GetCurrentHostUseCase(private val currentEnvironmentRepository: CurrentEnvironmentRepository) :
    SynchronousUseCase<HostWrapper> {

    /**
     * Single shared failure, returned whenever currentHost is null, including every call after a
     * successful read.
     */
    object NoHostCached : Failure.DataFailure()

    override fun run(): Either<Failure, HostWrapper> {
        return currentEnvironmentRepository.currentHost?.let {
            // The success is built from the let argument before clearing, so clearCurrentHost does
            // not affect the returned value.
            val result = Either.success(it)
            currentEnvironmentRepository.clearCurrentHost()
            result
        } ?: Either.error(NoHostCached)
    }
}
