/*
 * Resolves the URL for a DoxEndpoint against whichever environment the repository reports as
 * current at call time, so the same endpoint gives a different URL after the current environment
 * changes.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository

import org.koin.core.annotation.Factory

@Factory
class GetDomainUrlUseCase(private val environmentsRepository: CurrentEnvironmentRepository) :
    SynchronousParamsUseCase<String, GetDomainUrlUseCase.Params> {
    /**
     * Params wraps only the endpoint.
     */
    data class Params(val endpoint: DoxEndpoint)
    /**
     * Always a success; how the URL is built is decided by Environment.getDomainUrl.
     */
    override fun run(params: Params): Either<Failure, String> =
        Either.success(environmentsRepository.getCurrentEnvironment().getDomainUrl(params.endpoint))
}
