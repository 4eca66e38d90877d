/*
 * Records the host of a URL, found by GetUrlHostUseCase, in EnvironmentEditorPrefs via
 * addMaestroHeader.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs

class AddMaestroHeaderUseCase(
    private val prefs: EnvironmentEditorPrefs,
    private val getUrlHostUseCase: GetUrlHostUseCase
) : SynchronousParamsUseCase<Unit, AddMaestroHeaderUseCase.Params> {

    data class Params(val url: String)

    override fun run(params: Params): Either<Failure, Unit> {
        /**
         * Only the host is kept, so two URLs on api.example.org share one entry; a host-less URL's
         * failure goes through getOrThrow, not the returned Either.
         */
        val host = getUrlHostUseCase(params.url).getOrThrow()
        prefs.addMaestroHeader(host)
        return Unit.success()
    }
}
