/*
 * Turns the repository's stream of the current configuration into a stream of Either results. A
 * stored configuration passes through as success. A null emission becomes an InvalidConfig failure
 * that carries a draft from GetNextValidConfigurationAsDraftUseCase.
 */
package com.pelrerel.amiondroid.domain.features.configuration.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.entities.DraftConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveCurrentConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository,
    private val getNextValidConfigurationAsDraftUseCase: GetNextValidConfigurationAsDraftUseCase,
) : FlowUseCase<ConfigurationDataModel> {

    /**
     * The failure holds the draft, so a collector that gets this error also gets the draft without
     * a second call.
     */
    data class InvalidConfig(val draft: DraftConfigurationDataModel) : Failure.DataFailure()

    override fun run(): Flow<Either<Failure, ConfigurationDataModel>> {
        return configurationRepository.observeCurrentConfiguration().map {
            if (it != null) {
                Either.success(it)
            } else {
                // This runs once for each null emission, inside the map lambda, and unwraps the
                // draft result with getOrThrow instead of branching on it.
                val draft = getNextValidConfigurationAsDraftUseCase().getOrThrow()
                Either.error(InvalidConfig(draft))
            }
        }
    }
}
