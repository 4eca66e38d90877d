/*
 * Synchronous use case that stores a custom host URL for one DoxEndpoint through
 * EnvironmentEditorPrefs. The prefs write returns nothing to inspect, so run builds no Failure and
 * reports success once the write call returns.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs

import org.koin.core.annotation.Factory

@Factory
class AddCustomHostUseCase(private val prefs: EnvironmentEditorPrefs) :
    SynchronousParamsUseCase<Unit, AddCustomHostUseCase.Params> {

    /**
     * url is passed to the prefs unchanged as the stored value; no format check happens here.
     */
    data class Params(val endpoint: DoxEndpoint, val url: String)

    /**
     * No error branch exists here, so callers get Unit success after every completed write.
     */
    override fun run(params: Params): Either<Failure, Unit> {
        prefs.addCustomHost(params.endpoint, params.url)
        return Unit.success()
    }
}
