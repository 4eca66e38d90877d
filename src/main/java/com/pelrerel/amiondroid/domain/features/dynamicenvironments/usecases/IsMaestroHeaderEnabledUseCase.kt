/*
 * Asks EnvironmentEditorPrefs whether the maestro header is enabled for a URL and wraps the answer
 * in a success.
 */
package com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.sources.EnvironmentEditorPrefs

class IsMaestroHeaderEnabledUseCase(
    private val prefs: EnvironmentEditorPrefs
) : SynchronousParamsUseCase<Boolean, IsMaestroHeaderEnabledUseCase.Params> {

    data class Params(val url: String)

    /**
     * params.url reaches prefs unchanged; no host extraction happens in this class.
     */
    override fun run(params: Params): Either<Failure, Boolean> =
        Either.success(prefs.isMaestroHeaderEnabled(params.url))
}
