/*
 * Saves the chosen environment as current. When that environment is a DynamicEnvironment, it also
 * runs the segment-key use case with the environment's id, so the stored keys follow the
 * selection. The result is always success, because the Either from the nested call is never
 * inspected.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DynamicEnvironment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import org.koin.core.annotation.Factory

@Factory
class UpdateSelectedEnvironmentUseCase(
    private val environmentsRepository: CurrentEnvironmentRepository,
    private val updateDynamicEnvironmentSegmentKeyUseCase: UpdateDynamicEnvironmentSegmentKeyUseCase
) : ParamsUseCase<Unit, UpdateSelectedEnvironmentUseCase.Params> {

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // The environment is saved before the keys are refreshed, so it stays stored even if
        // fetching its key goes wrong afterwards.
        environmentsRepository.saveCurrentEnvironment(params.environment)
        // Only dynamic environments carry a segment key to refresh
        if (params.environment is DynamicEnvironment) {
            // The smart cast makes id available here. For any other kind of environment, the
            // segment keys saved earlier stay untouched.
            updateDynamicEnvironmentSegmentKeyUseCase
                .invoke(UpdateDynamicEnvironmentSegmentKeyUseCase.Params(params.environment.id))
        }
        return Unit.success()
    }

    data class Params(val environment: Environment)
}
