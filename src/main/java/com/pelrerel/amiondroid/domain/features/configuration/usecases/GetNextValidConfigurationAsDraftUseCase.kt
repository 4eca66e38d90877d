/*
 * Builds a new draft from the repository's next valid configuration and chooses its starting rules
 * by whether that configuration passes isValid. The result is always a success, which
 * GetCurrentConfigurationUseCase unwraps for its InvalidConfig failure.
 */
package com.pelrerel.amiondroid.domain.features.configuration.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.configuration.isValid
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import org.koin.core.annotation.Factory

@Factory
class GetNextValidConfigurationAsDraftUseCase(
    private val configurationRepository: ConfigurationRepository
) : BaseUseCase<DraftConfigurationDataModel> {

    override suspend fun run(): Either<Failure, DraftConfigurationDataModel> {

        // Gets next valid configuration.
        val currentConfiguration = configurationRepository.getNextValidConfiguration() ?: ConfigurationDataModel()
        // A configuration that passes isValid starts the draft at QUICK_SWITCH. Anything else,
        // including a default model that fails isValid, starts at START_WITH_INVALID_CONFIG.
        val startingStep = when {
            currentConfiguration.isValid() -> {
                DraftConfigurationDataModel.QUICK_SWITCH
            }

            else -> {
                DraftConfigurationDataModel.START_WITH_INVALID_CONFIG
            }
        }

        return Either.success(
            DraftConfigurationDataModel(
                currentConfiguration,
                rules = startingStep
            )
        )
    }
}
