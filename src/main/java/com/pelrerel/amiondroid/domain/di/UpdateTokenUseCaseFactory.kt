/*
 * Builds an UpdateTokenUseCase, resolving its three constructor arguments in order from the Koin
 * scope, each typed by its parameter.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UpdateTokenUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val updateTokenUseCaseFactory: Scope.(ParametersHolder) -> UpdateTokenUseCase = {
    UpdateTokenUseCase(
        get(),
        get(),
        get())
}
