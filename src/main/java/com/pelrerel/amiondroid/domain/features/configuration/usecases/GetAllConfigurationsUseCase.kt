/*
 * Reads every saved configuration through the repository and returns it as a success. A null from
 * the repository becomes an empty list, so the result always holds a list and never null, even
 * though the declared type allows null.
 */
package com.pelrerel.amiondroid.domain.features.configuration.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import org.koin.core.annotation.Factory

@Factory
internal class GetAllConfigurationsUseCase(
    private val configurationRepository: ConfigurationRepository
) : BaseUseCase<List<ConfigurationDataModel>?> {

    override suspend fun run(): Either<Failure, List<ConfigurationDataModel>?> {

        // Gets list of all configurations
        return Either.success(configurationRepository.getConfigurations() ?: emptyList())
    }
}
