/*
 * Fetches the key for a dynamic environment by its id through the API repository and stores it as
 * the current segment keys, then reports success. The run method catches nothing itself, so it
 * never builds a Failure; anything a repository throws is left to the caller.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository
import org.koin.core.annotation.Factory

@Factory
class UpdateDynamicEnvironmentSegmentKeyUseCase(
    private val environmentsRepository: DynamicEnvironmentsApiRepository,
    private val currentEnvironmentRepository: CurrentEnvironmentRepository
) : ParamsUseCase<Unit, UpdateDynamicEnvironmentSegmentKeyUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // The fetched key is wrapped in Bucket and read back out as token, so the value saved is
        // exactly the string the API repository returned.
        val bucket = Bucket(environmentsRepository.getDynamicEnvironmentKey(params.id))

        currentEnvironmentRepository.saveCurrentDynamicEnvironmentSegmentKeys(bucket.token)
        return Unit.success()
    }

    data class Params(val id: Int)
    data class Bucket(val token: String)
}
