package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetOverrideInstallDateUseCaseFactory : Function2<Scope, ParametersHolder, GetOverrideInstallDateUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetOverrideInstallDateUseCase {
        // Backed by DebugDrawerPrefs resolved from the scope by class, with null qualifier; the
        // ParametersHolder parameters are ignored.
        return GetOverrideInstallDateUseCase(scope.get<DebugDrawerPrefs>())
    }
}
