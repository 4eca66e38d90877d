package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.PutCachedAdUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object PutCachedAdUseCaseFactory : Function2<cc4, bm3, PutCachedAdUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): PutCachedAdUseCase {
        // Writes through the AdsRepository resolved from the scope by class; the bm3 parameters
        // are unused.
        return PutCachedAdUseCase(scope.a(null, AdsRepository::class, null))
    }
}
