package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.ads.repositories.AdsRepository
import com.pelrerel.amiondroid.domain.features.ads.usecases.UnlikeAdUseCase

import kotlin.jvm.functions.Function2

import o.bm3
import o.cc4

internal object UnlikeAdUseCaseFactory : Function2<cc4, bm3, UnlikeAdUseCase> {
    override fun invoke(scope: cc4, parameters: bm3): UnlikeAdUseCase {
        // Uses the AdsRepository resolved by class from the scope; bm3 is not read.
        return UnlikeAdUseCase(scope.a(null, AdsRepository::class, null))
    }
}
