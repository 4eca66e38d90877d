/*
 * Supplies Koin with a GetBypassSecureFragmentUseCase backed by DebugDrawerPrefs from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetBypassSecureFragmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetBypassSecureFragmentUseCaseFactory : Function2<Scope, ParametersHolder, GetBypassSecureFragmentUseCase> {
    /**
     * Shares the DebugDrawerPrefs type with SetBypassSecureFragmentUseCaseFactory; whether both
     * see one object depends on how DebugDrawerPrefs is registered.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetBypassSecureFragmentUseCase =
        GetBypassSecureFragmentUseCase(
            scope.get<DebugDrawerPrefs>()
        )
}
