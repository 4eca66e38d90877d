/*
 * Builds GetBypassFeatureLocksUseCase over the DebugDrawerPrefs resolved through the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassFeatureLocksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBypassFeatureLocksUseCaseFactory : Function2<Scope, ParametersHolder, GetBypassFeatureLocksUseCase> {
    /**
     * Resolves the same DebugDrawerPrefs type as SetBypassFeatureLocksUseCaseFactory, so the
     * getter and setter share state only if Koin returns one instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetBypassFeatureLocksUseCase =
        GetBypassFeatureLocksUseCase(
            scope.get<DebugDrawerPrefs>()
        )
}
