package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchInterstitialAdUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object FetchInterstitialAdUseCaseFactory : Function2<cc4, bm3, FetchInterstitialAdUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): FetchInterstitialAdUseCase {
        // Wraps the AdsRepository resolved from the scope by class; no qualifier is given and bm3
        // is ignored.
        return FetchInterstitialAdUseCase(scope.a(null, AdsRepository::class, null))
    }
}
