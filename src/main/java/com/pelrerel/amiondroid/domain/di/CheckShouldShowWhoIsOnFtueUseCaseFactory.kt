/*
 * Hands Koin a CheckShouldShowWhoIsOnFtueUseCase built over NavigationPrefs from the current
 * scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import com.pelrerel.amiondroid.domain.features.whoison.usecases.CheckShouldShowWhoIsOnFtueUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckShouldShowWhoIsOnFtueUseCaseFactory : Function2<Scope, ParametersHolder, CheckShouldShowWhoIsOnFtueUseCase> {
    /**
     * Only NavigationPrefs is looked up; values passed through ParametersHolder at injection are
     * ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): CheckShouldShowWhoIsOnFtueUseCase =
        CheckShouldShowWhoIsOnFtueUseCase(
            scope.get<NavigationPrefs>()
        )
}
