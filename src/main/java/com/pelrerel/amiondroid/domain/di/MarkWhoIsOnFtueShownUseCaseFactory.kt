/*
 * Builds MarkWhoIsOnFtueShownUseCase over NavigationPrefs resolved from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.whoison.usecases.MarkWhoIsOnFtueShownUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarkWhoIsOnFtueShownUseCaseFactory : Function2<Scope, ParametersHolder, MarkWhoIsOnFtueShownUseCase> {
    /**
     * Takes the same NavigationPrefs type as CheckShouldShowWhoIsOnFtueUseCaseFactory; the two are
     * linked only if Koin hands both one instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): MarkWhoIsOnFtueShownUseCase =
        MarkWhoIsOnFtueShownUseCase(
            scope.get<NavigationPrefs>()
        )
}
