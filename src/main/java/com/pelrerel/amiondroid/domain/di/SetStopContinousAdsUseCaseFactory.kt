/*
 * Builds a SetStopContinousAdsUseCase for Koin from DebugDrawerPrefs, ignoring ParametersHolder.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetStopContinousAdsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetStopContinousAdsUseCaseFactory : Function2<Scope, ParametersHolder, SetStopContinousAdsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetStopContinousAdsUseCase {
        // Resolves the same dependency type as GetStopContinuousAdsUseCaseFactory, so both use
        // cases receive whatever the scope provides for DebugDrawerPrefs.
        return SetStopContinousAdsUseCase(scope.get<DebugDrawerPrefs>())
    }
}
