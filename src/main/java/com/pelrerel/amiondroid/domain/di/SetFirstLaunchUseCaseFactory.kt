/*
 * Builds SetFirstLaunchUseCase over the FtueRepository resolved from the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ftue.repositories.FtueRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.SetFirstLaunchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetFirstLaunchUseCaseFactory : Function2<Scope, ParametersHolder, SetFirstLaunchUseCase> {
    /**
     * Uses the same FtueRepository type as IsFirstLaunchUseCaseFactory; the ParametersHolder
     * argument is ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SetFirstLaunchUseCase =
        SetFirstLaunchUseCase(
            scope.get<FtueRepository>()
        )
}
