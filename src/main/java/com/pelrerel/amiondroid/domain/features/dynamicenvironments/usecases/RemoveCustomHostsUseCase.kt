/*
 * Clears the stored custom host override for each of the five endpoints in EnvironmentEditorPrefs,
 * one after another, and then returns success. The endpoints are the same five that
 * GetHostsPerEnvironmentUseCase lists, so an endpoint added there needs a matching clear here.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs
import org.koin.core.annotation.Factory

@Factory
class RemoveCustomHostsUseCase(
    private val prefs: EnvironmentEditorPrefs,
) : SynchronousUseCase<Unit> {

    override fun run(): Either<Failure, Unit> {
        prefs.clearCustomHost(DoxEndpoint.AMION)
        prefs.clearCustomHost(DoxEndpoint.PELREREL)
        prefs.clearCustomHost(DoxEndpoint.AUTH)
        prefs.clearCustomHost(DoxEndpoint.CAMPAIGNS)
        prefs.clearCustomHost(DoxEndpoint.PNA)
        return Unit.success()
    }
}
