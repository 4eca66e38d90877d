/*
 * Wraps the repository's current environment in a success; run builds no Failure, so the error
 * branch is never produced here.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository

import org.koin.core.annotation.Factory

@Factory
class GetCurrentEnvironmentUseCase(private val environmentsRepository: CurrentEnvironmentRepository) :
    SynchronousUseCase<Environment> {
    /**
     * Returns the repository value as is, with no Production fallback and no check against any
     * environment list.
     */
    override fun run(): Either<Failure, Environment> =
        Either.Success(environmentsRepository.getCurrentEnvironment())
}
