/*
 * Builds a FetchTopAmionAdUseCase for Koin from two collaborators, each resolved out of the
 * calling scope by class, and ignores the ParametersHolder.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopAmionAdUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchTopAmionAdUseCaseFactory : Function2<Scope, ParametersHolder, FetchTopAmionAdUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchTopAmionAdUseCase {
        // Argument order must match the constructor. The second dependency is the same type that
        // GetStopContinuousAdsUseCaseFactory builds from DebugDrawerPrefs.
        return FetchTopAmionAdUseCase(
            scope.get<AdsRepository>(),
            scope.get<GetStopContinuousAdsUseCase>()
        )
    }
}
