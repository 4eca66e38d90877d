/*
 * Builds a GetStopContinuousAdsUseCase for Koin over DebugDrawerPrefs resolved from the scope by
 * class, ignoring ParametersHolder.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetStopContinuousAdsUseCaseFactory : Function2<Scope, ParametersHolder, GetStopContinuousAdsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetStopContinuousAdsUseCase {
        // FetchTopAmionAdUseCaseFactory requests this use case type, so DebugDrawerPrefs must be
        // resolvable for that factory too.
        return GetStopContinuousAdsUseCase(scope.get<DebugDrawerPrefs>())
    }
}
