package com.pelrerel.amiondroid.domain.features.configuration.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.configuration.isValid
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import org.koin.core.annotation.Factory

/**
 * Returns either a valid [ConfigurationDataModel] or a [InvalidConfig] holding the next valid [DraftConfigurationDataModel] if the current configuration is invalid or null.
 */
@Factory
class GetCurrentConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val getNextValidConfigurationAsDraftUseCase: GetNextValidConfigurationAsDraftUseCase
) : BaseUseCase<ConfigurationDataModel> {

    /**
     * The failure carries the next draft, so callers can start configuration from it without a
     * second lookup.
     */
    data class InvalidConfig(val draft: DraftConfigurationDataModel) : Failure.DataFailure()

    /**
     * A success result here always holds a valid configuration.
     */
    override suspend fun run(): Either<Failure, ConfigurationDataModel> {

        // Gets current configuration
        val currentConfiguration = configurationRepository.getCurrentConfiguration()

        // Current configuration is valid
        if (currentConfiguration?.isValid() == true) {
            // A null current configuration fails the == true check and falls through to the draft
            // path below.
            return Either.success(currentConfiguration)
        }

        // Return an error with the next valid Draft Configuration.
        val draftResponse = getNextValidConfigurationAsDraftUseCase()
        /**
         * GetNextValidConfigurationAsDraftUseCase always returns success. So any non-valid current
         * configuration ends as an InvalidConfig error holding a draft.
         */
        return Either.error(InvalidConfig(draftResponse.getOrThrow()))
    }
}
