/*
 * Loads the sorted environment list and pairs it with the list entry matching the stored current
 * environment. If none matches, Production is used even when it is absent from the list. Any
 * failure from the sorted-list use case is replaced by NoEnvironmentsFailure, so its own reason
 * does not reach the caller.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Production
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository


import org.koin.core.annotation.Factory

@Factory
class GetEnvironmentsUseCase(
    private val environmentsRepository: CurrentEnvironmentRepository,
    private val getSortedEnvironmentsUseCase: GetSortedEnvironmentsUseCase
): BaseUseCase<Pair<Environment, List<Environment>>> {

    /**
     * Matches by equals and returns the list's own instance; the repository is queried once per
     * element until a match. Example: list [A, B] with current B gives B; current C gives
     * Production.
     */
    private suspend fun getCurrentEnvironment(environments: List<Environment>): Environment =
        environments.firstOrNull { it == environmentsRepository.getCurrentEnvironment() }
            ?: Production

    /**
     * Single shared failure used for every unsuccessful sorted-list result.
     */
    object NoEnvironmentsFailure : Failure.DataFailure("Dynamic Environments: could not get environments")

    override suspend fun run(): Either<Failure, Pair<Environment, List<Environment>>> =
        getSortedEnvironmentsUseCase().let {
            if (it.isSuccess()) {
                // The cast relies on the isSuccess check just above.
                val environments = (it as Either.Success).value
                Either.Success(Pair(getCurrentEnvironment(environments), environments))
            } else {
                // The error from getSortedEnvironmentsUseCase is dropped here.
                Either.Error(NoEnvironmentsFailure)
            }
        }
}
