/*
 * Wraps the repository's draft delete as a synchronous use case. It always reports success, so
 * callers get an Either even though the delete itself returns nothing.
 */
package com.pelrerel.amiondroid.domain.features.configuration.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import org.koin.core.annotation.Factory

/**
 * Koin Factory, so a new instance is created each time one is resolved.
 */
@Factory
internal class DeleteDraftConfigurationUseCase(
    private val configurationRepository: ConfigurationRepository
) : SynchronousUseCase<Unit> {

    /** Deletes any previous draft configuration values */
    override fun run(): Either<Failure, Unit> {

        // Delete any stored draft configuration
        configurationRepository.deleteDraftConfiguration()

        return Unit.success()
    }
}
