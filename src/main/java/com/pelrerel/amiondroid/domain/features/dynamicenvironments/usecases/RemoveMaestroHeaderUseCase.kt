/*
 * Removes the maestro header entry for a URL's host from EnvironmentEditorPrefs, mirroring
 * AddMaestroHeaderUseCase so that the same URL resolves to the same host key.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs

class RemoveMaestroHeaderUseCase(
    private val prefs: EnvironmentEditorPrefs,
    private val getUrlHostUseCase: GetUrlHostUseCase
) : SynchronousParamsUseCase<Unit, RemoveMaestroHeaderUseCase.Params> {

    data class Params(val url: String)

    override fun run(params: Params): Either<Failure, Unit> {
        /**
         * Resolving first means prefs is only reached after getOrThrow returns a host; any URL on
         * that host clears the shared entry.
         */
        val host = getUrlHostUseCase(params.url).getOrThrow()
        prefs.removeMaestroHeader(host)
        return Unit.success()
    }
}
