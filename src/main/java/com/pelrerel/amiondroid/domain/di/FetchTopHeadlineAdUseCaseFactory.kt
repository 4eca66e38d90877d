package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.FetchTopHeadlineAdUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object FetchTopHeadlineAdUseCaseFactory : Function2<cc4, bm3, FetchTopHeadlineAdUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): FetchTopHeadlineAdUseCase {
        // Wraps the AdsRepository resolved from the scope by class; no qualifier is given and bm3
        // is ignored.
        return FetchTopHeadlineAdUseCase(scope.a(null, AdsRepository::class, null))
    }
}
