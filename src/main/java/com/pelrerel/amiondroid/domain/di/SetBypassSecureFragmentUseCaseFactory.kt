/*
 * Builds SetBypassSecureFragmentUseCase over the DebugDrawerPrefs resolved through the Koin scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetBypassSecureFragmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBypassSecureFragmentUseCaseFactory : Function2<Scope, ParametersHolder, SetBypassSecureFragmentUseCase> {
    /**
     * Resolves the same DebugDrawerPrefs type as GetBypassSecureFragmentUseCaseFactory, so shared
     * state depends on how that type is registered.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): SetBypassSecureFragmentUseCase =
        SetBypassSecureFragmentUseCase(
            scope.get<DebugDrawerPrefs>()
        )
}
