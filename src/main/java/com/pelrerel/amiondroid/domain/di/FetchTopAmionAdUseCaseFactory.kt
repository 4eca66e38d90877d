package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopAmionAdUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetStopContinuousAdsUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object FetchTopAmionAdUseCaseFactory : Function2<cc4, bm3, FetchTopAmionAdUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): FetchTopAmionAdUseCase {
        // Needs both AdsRepository and GetStopContinuousAdsUseCase from the scope; the second
        // itself depends on DebugDrawerPrefs.
        return FetchTopAmionAdUseCase(
            scope.a(null, AdsRepository::class, null),
            scope.a(null, GetStopContinuousAdsUseCase::class, null)
        )
    }
}
