package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.navigation.usecases.SetDeferredDeeplinkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SetDeferredDeeplinkUseCase over the NavigationPrefs resolved from scope; the ParametersHolder argument
 * is never read.
 */
internal object SetDeferredDeeplinkUseCaseFactory : Function2<Scope, ParametersHolder, SetDeferredDeeplinkUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): SetDeferredDeeplinkUseCase =
        SetDeferredDeeplinkUseCase(
            scope.get<NavigationPrefs>()
        )
}
