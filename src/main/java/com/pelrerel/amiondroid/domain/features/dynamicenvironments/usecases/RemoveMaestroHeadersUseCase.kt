/*
 * Clears the maestro header for each host the current environment uses across five endpoints:
 * AMION, PELREREL, AUTH, CAMPAIGNS and PNA. The environment is fetched first because the local
 * maestroHost function captures it. Each endpoint's URL then becomes a host through
 * GetUrlHostUseCase before EnvironmentEditorPrefs.removeMaestroHeader is called. Endpoints are
 * handled one after another, so the prefs change step by step rather than all at once.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs

class RemoveMaestroHeadersUseCase(
    private val prefs: EnvironmentEditorPrefs,
    private val getCurrentEnvironmentUseCase: GetCurrentEnvironmentUseCase,
    private val getCustomHostUseCase: GetCustomHostUseCase,
    private val getUrlHostUseCase: GetUrlHostUseCase
) : SynchronousUseCase<Unit> {

    override fun run(): Either<Failure, Unit> {
        val env = getCurrentEnvironmentUseCase().getOrThrow()

        // A custom host for the endpoint takes precedence over the environment's domain
        fun maestroHost(endpoint: DoxEndpoint) = getCustomHostUseCase(endpoint).getOrNull()
            ?: env.getDomainUrl(endpoint)
        // If getOrThrow does not return for a later endpoint, hosts removed earlier in this run
        // stay removed.
        val host = maestroHost(endpoint = DoxEndpoint.AMION)
            .let { getUrlHostUseCase(it).getOrThrow() }
        prefs.removeMaestroHeader(host)

        val docsHost = maestroHost(endpoint = DoxEndpoint.PELREREL)
            .let { getUrlHostUseCase(it).getOrThrow() }
        prefs.removeMaestroHeader(docsHost)

        val authHost = maestroHost(endpoint = DoxEndpoint.AUTH)
            .let { getUrlHostUseCase(it).getOrThrow() }
        prefs.removeMaestroHeader(authHost)

        val campaignsHost = maestroHost(endpoint = DoxEndpoint.CAMPAIGNS)
            .let { getUrlHostUseCase(it).getOrThrow() }
        prefs.removeMaestroHeader(campaignsHost)

        val pnaHost = maestroHost(endpoint = DoxEndpoint.PNA)
            .let { getUrlHostUseCase(it).getOrThrow() }
        prefs.removeMaestroHeader(pnaHost)

        // Success is reported only after all five removals have run.
        return Unit.success()
    }
}
