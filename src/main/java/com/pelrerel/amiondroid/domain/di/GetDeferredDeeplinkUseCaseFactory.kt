/*
 * Koin factory lambda that builds the deferred deeplink reader over NavigationPrefs resolved from
 * the calling scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.navigation.usecases.GetDeferredDeeplinkUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Pairs with ClearDeferredDeeplinkUseCaseFactory, which takes the same NavigationPrefs type as its
 * only argument.
 */
val GetDeferredDeeplinkUseCaseFactory: Scope.(ParametersHolder) -> GetDeferredDeeplinkUseCase = { parametersHolder ->
    GetDeferredDeeplinkUseCase(
        get<NavigationPrefs>(),
    )
}
