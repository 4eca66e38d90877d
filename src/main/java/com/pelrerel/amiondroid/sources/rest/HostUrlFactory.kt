/*
 * Resolves the base URL for an endpoint by preferring a custom host and otherwise falling back to
 * the current environment's domain for that endpoint.
 */
package com.pelrerel.amiondroid.sources.rest

import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.CurrentEnvironmentSource
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCustomHostUseCase
import org.koin.core.annotation.Factory

@Factory
class HostUrlFactory(
    private val getCustomHostUseCase: GetCustomHostUseCase,
    private val currentEnvironmentSource: CurrentEnvironmentSource,
) {
    fun getUrl(endpoint: DoxEndpoint): String {
        // When getOrNull gives null for the custom-host result, the current environment's domain
        // URL for the same endpoint is used instead.
        return getCustomHostUseCase(endpoint).getOrNull() ?: currentEnvironmentSource.currentEnvironment.getDomainUrl(endpoint)
    }
}
