/*
 * Turns the repository's nullable config into an Either, so callers can branch on success or
 * failure.
 */
package com.pelrerel.amiondroid.domain.features.logging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.logging.entities.RemoteLoggingConfig
import com.pelrerel.amiondroid.domain.features.logging.repositories.LoggingConfigRepository
import org.koin.core.annotation.Factory

@Factory
class GetRemoteLoggingConfigUseCase(
        private val configRepository: LoggingConfigRepository
) : BaseUseCase<RemoteLoggingConfig> {

    /**
     * Error returned when the repository yields null. GetBugsnagConfigUseCase falls back to a
     * default throttle on this.
     */
    object RemoteLoggingConfigEmpty : Failure.DataFailure()

    suspend override fun run(): Either<Failure, RemoteLoggingConfig> {
        val config = configRepository.fetchConfig()
        return if (config != null) {
            Either.success(config)
        } else {
            Either.error(RemoteLoggingConfigEmpty)
        }
    }
}
