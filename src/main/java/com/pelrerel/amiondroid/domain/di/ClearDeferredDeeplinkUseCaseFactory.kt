/*
 * Koin factory lambda that builds the deferred deeplink clearing use case directly over
 * NavigationPrefs, with no repository between them.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.navigation.usecases.ClearDeferredDeeplinkUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * GetDeferredDeeplinkUseCaseFactory resolves the same NavigationPrefs type, so both use cases
 * depend on one registration.
 */
val ClearDeferredDeeplinkUseCaseFactory: Scope.(ParametersHolder) -> ClearDeferredDeeplinkUseCase = { parametersHolder ->
    ClearDeferredDeeplinkUseCase(
        get<NavigationPrefs>(),
    )
}
