package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetStopContinousAdsUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object SetStopContinousAdsUseCaseFactory : Function2<cc4, bm3, SetStopContinousAdsUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): SetStopContinousAdsUseCase {
        // Backed by DebugDrawerPrefs resolved from the scope by class; pairs with
        // GetStopContinuousAdsUseCase over the same prefs.
        return SetStopContinousAdsUseCase(scope.a(null, DebugDrawerPrefs::class, null))
    }
}
