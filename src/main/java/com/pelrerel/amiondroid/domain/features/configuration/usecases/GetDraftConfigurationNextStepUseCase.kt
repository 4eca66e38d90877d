/*
 * Asks the configuration engine which step a draft still requires. It then hands that step and the
 * same draft to updateAndAdvance and returns the engine's answer as a success.
 */
package com.pelrerel.amiondroid.domain.features.configuration.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.configuration.ConfigurationEngine
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.Step
import org.koin.core.annotation.Factory

@Factory
internal class GetDraftConfigurationNextStepUseCase(
    private val configurationEngine: ConfigurationEngine
) : ParamsUseCase<Step?, DraftConfigurationDataModel> {

    override suspend fun run(params: DraftConfigurationDataModel): Either<Failure, Step?> {

        // Get the next step required.
        val step = configurationEngine.determineRequiredStep(params)
        // A null Step from the engine is still wrapped as a success, not turned into a failure.
        return Either.success(configurationEngine.updateAndAdvance(step, params))
    }
}
