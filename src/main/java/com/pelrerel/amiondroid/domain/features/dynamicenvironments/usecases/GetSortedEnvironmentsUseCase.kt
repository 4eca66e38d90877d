/*
 * Gathers the environments from the API repository, then the static ones. It returns them with
 * Production first and the rest ordered by name, ignoring case. If the API call throws, the error
 * is logged and dropped, so the result still holds the static list. run only ever builds a Success
 * value.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Production
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.StaticEnvironmentsRepository
import org.koin.core.annotation.Factory
import timber.log.Timber

@Factory
class GetSortedEnvironmentsUseCase(
    private val staticEnvironmentsRepository: StaticEnvironmentsRepository,
    private val dynamicEnvironmentsApiRepository: DynamicEnvironmentsApiRepository,
) : BaseUseCase<List<Environment>> {

    override suspend fun run(): Either<Failure, List<Environment>> {
        val allEnvironments = getAllEnvironments()
        return Either.Success(sort(allEnvironments))
    }

    private suspend fun getAllEnvironments(): List<Environment> {
        val environments = mutableListOf<Environment>()
        try {
            environments.addAll(dynamicEnvironmentsApiRepository.getDynamicEnvironments())
        } catch (throwable: Throwable) {
            // fall back to static environments
            Timber.e("Error fetching dynamic environments $throwable")
        }
        // Dynamic entries are added before static ones. Because sortedWith is stable, a dynamic
        // and a static environment with equal names keep the dynamic one first.
        environments.addAll(staticEnvironmentsRepository.staticEnvironments)
        return environments
    }

    // Production first, the rest by name ignoring case
    private fun sort(environments: List<Environment>): List<Environment> {
        return environments.sortedWith(Comparator { left, right ->
            when {
                // Production against any other environment gives -1 or 1 here, so it always leads.
                // Otherwise names decide, so "alpha" sorts before "Beta" because case is ignored.
                left is Production -> -1
                right is Production -> 1
                else -> compareBy<Environment, String>(String.CASE_INSENSITIVE_ORDER) { it.name }.compare(left, right)
            }
        })
    }
}
