package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object GetStopContinuousAdsUseCaseFactory : Function2<cc4, bm3, GetStopContinuousAdsUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): GetStopContinuousAdsUseCase {
        // Backed by DebugDrawerPrefs resolved from the scope by class; pairs with
        // SetStopContinousAdsUseCase over the same prefs.
        return GetStopContinuousAdsUseCase(scope.a(null, DebugDrawerPrefs::class, null))
    }
}
