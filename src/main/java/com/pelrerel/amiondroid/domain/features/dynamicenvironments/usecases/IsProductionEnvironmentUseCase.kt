/*
 * Reports, as a success, whether CurrentEnvironmentRepository's current environment equals
 * Production. Any other environment, dynamic or static, gives false.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Production
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import org.koin.core.annotation.Factory

@Factory
class IsProductionEnvironmentUseCase(
    private val environmentsRepository: CurrentEnvironmentRepository,
) : SynchronousUseCase<Boolean> {

    override fun run(): Either<Failure, Boolean> {
        return Either.Success(environmentsRepository.getCurrentEnvironment() == Production)
    }
}
