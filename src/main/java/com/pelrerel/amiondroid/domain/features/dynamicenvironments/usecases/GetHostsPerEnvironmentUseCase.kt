/*
 * Builds the hosts for one environment, with one host per endpoint. Each host pairs the endpoint's
 * default domain URL with any custom override. run sends a fixed set of five endpoints through
 * getHost. getHost asks GetCustomHostUseCase for an override and uses the environment's own URL
 * when none comes back, so the list always has five entries.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Host
import org.koin.core.annotation.Factory

@Factory
class GetHostsPerEnvironmentUseCase(
    private val getCustomHostUseCase: GetCustomHostUseCase,
) : SynchronousParamsUseCase<List<Host>, GetHostsPerEnvironmentUseCase.Params> {

    override fun run(params: Params): Either<Failure, List<Host>> {
        with(params.environment) {
            val amionHost = getHost(this, DoxEndpoint.AMION)
            val pelrerelHost = getHost(this, DoxEndpoint.PELREREL)
            val authHost = getHost(this, DoxEndpoint.AUTH)
            val campaignsHost = getHost(this, DoxEndpoint.CAMPAIGNS)
            val pnaHost = getHost(this, DoxEndpoint.PNA)

            // Order is fixed: AMION, PELREREL, AUTH, CAMPAIGNS, PNA.
            return Either.success(listOf(amionHost, pelrerelHost, authHost, campaignsHost, pnaHost))
        }
    }

    private fun getHost(environment: Environment, endpoint: DoxEndpoint): Host {
        val defaultUrl = environment.getDomainUrl(endpoint)
        // When getOrNull gives null, url falls back to defaultUrl. For example, with no override
        // stored for AUTH, both URLs in the AUTH Host hold the same domain URL.
        val url = getCustomHostUseCase(endpoint).getOrNull() ?: defaultUrl
        return Host(endpoint, defaultUrl, url)
    }

    data class Params(
        val environment: Environment,
    )
}
