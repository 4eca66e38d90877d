/*
 * Supplies Koin with a SetBypassFeatureLocksUseCase backed by DebugDrawerPrefs from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassFeatureLocksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBypassFeatureLocksUseCaseFactory : Function2<Scope, ParametersHolder, SetBypassFeatureLocksUseCase> {
    /**
     * Pairs with GetBypassFeatureLocksUseCaseFactory through the DebugDrawerPrefs type; the getter
     * sees its writes only if both resolve one instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SetBypassFeatureLocksUseCase =
        SetBypassFeatureLocksUseCase(
            scope.get<DebugDrawerPrefs>()
        )
}
