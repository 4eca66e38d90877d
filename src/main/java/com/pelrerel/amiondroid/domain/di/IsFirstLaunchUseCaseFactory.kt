/*
 * Builds IsFirstLaunchUseCase over the FtueRepository resolved from the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ftue.repositories.FtueRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.IsFirstLaunchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsFirstLaunchUseCaseFactory : Function2<Scope, ParametersHolder, IsFirstLaunchUseCase> {
    /**
     * Resolves the same FtueRepository type that SetFirstLaunchUseCaseFactory uses;
     * ParametersHolder goes unread.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): IsFirstLaunchUseCase =
        IsFirstLaunchUseCase(
            scope.get<FtueRepository>()
        )
}
