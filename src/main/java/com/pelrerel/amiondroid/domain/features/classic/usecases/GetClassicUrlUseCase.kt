package com.pelrerel.amiondroid.domain.features.classic.usecases

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase
import org.koin.core.annotation.Factory

/**
 * This use case returns the Amion classic URL based on the login name and environment set up.
 *
 * @property baseAmionUrl - Path appended to the environment's domain URL to reach Amion classic
 */
@Factory
class GetClassicUrlUseCase constructor(
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase
) : BaseUseCase<String> {

    /**
     * Ends in "Lo=", so the login name must follow directly.
     */
    private val baseAmionUrl = "/cgi-bin/ocs?Lo="

    override suspend fun run(): Either<Failure, String> {
        // Configuration is read before the environment, so a failing configuration lookup throws
        // before the environment is fetched.
        val configuration = getCurrentConfigurationUseCase().getOrThrow()
        val currentEnvironment = getCurrentEnvironmentUseCase().getOrThrow()
        val url = currentEnvironment.getDomainUrl(DoxEndpoint.AMION)
        // The URL is the environment's Amion domain, then baseAmionUrl, then the username.
        val classicUrl = buildString {
            append(url)
            append(baseAmionUrl)
            // The username is appended as-is after "Lo=", with no URL encoding; a null login
            // throws a NullPointerException here rather than returning a failure.
            append(configuration.login!!.username)
        }
        return Either.success(classicUrl)
    }
}
