/*
 * Looks up the custom host stored for a DoxEndpoint and turns a null from the prefs into a
 * NoCustomHostExists failure that carries that endpoint.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.DoxEndpoint
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs

import org.koin.core.annotation.Factory

@Factory
class GetCustomHostUseCase(private val prefs: EnvironmentEditorPrefs) :
    SynchronousParamsUseCase<String, DoxEndpoint> {

    /**
     * As a data class, two failures for the same endpoint compare equal; the message names the
     * endpoint's prodName.
     */
    data class NoCustomHostExists(val endpoint: DoxEndpoint) :
        Failure.DataFailure("No custom host exists for ${endpoint.prodName}")

    /**
     * Only null counts as missing; any non-null stored string is returned as success whatever its
     * content.
     */
    override fun run(params: DoxEndpoint): Either<Failure, String> =
        prefs.getCustomHost(params)?.let { Either.success(it) }
            ?: Either.error(NoCustomHostExists(params))
}
