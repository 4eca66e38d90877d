/*
 * Loads the stored draft configuration and returns it as a success. If the repository gives null,
 * it returns the NoDraftConfiguration failure instead, so callers can match a missing draft apart
 * from other failures.
 */
package com.pelrerel.amiondroid.domain.features.configuration.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import org.koin.core.annotation.Factory

@Factory
internal class GetDraftConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository
) : BaseUseCase<DraftConfigurationDataModel?> {

    /**
     * Carries no payload, so there is a single shared instance to match against.
     */
    data object NoDraftConfiguration : Failure.DataFailure()

    override suspend fun run(): Either<Failure, DraftConfigurationDataModel?> {

        // Return any previous draft configuration values.
        val currentConfiguration = configurationRepository.getDraftConfiguration()
        /**
         * A success here never holds null, even though the result type allows it.
         */
        return currentConfiguration?.let(Either.Companion::success)
            ?: Either.error(NoDraftConfiguration)
    }
}
